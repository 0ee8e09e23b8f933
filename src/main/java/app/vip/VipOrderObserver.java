package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woodata.entities.response.CreateOrderRe;

public class VipOrderObserver implements Observer<CreateOrderRe> {
    public final VipActivity activity;

    public VipOrderObserver(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void onChanged(CreateOrderRe createOrderRe) {
        // The order is made: the loading shown while creating it goes, and the purchase starts.
        this.activity.hideLoading();
        this.activity.paymentDialog.startPurchase(createOrderRe.goodsId, createOrderRe.orderId);
    }
}
