/*
 * Starts the in-app purchase once an order is created: it hides the loading indicator and passes
 * the goods id and the new order id to the payment dialog.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.lannelio.woodata.entities.response.CreateOrderRe;

/**
 * @Description:创建订单结果返回 开始支付
 */
public class CreateOrderObserver implements Observer<CreateOrderRe> {

    public final DiamondActivity activity;

    public CreateOrderObserver(DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CreateOrderRe createOrderRe) {
        activity.hideLoading();
        activity.paymentDialog.startPurchase(createOrderRe.goodsId, createOrderRe.orderId);
    }
}
