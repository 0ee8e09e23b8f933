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
        this.activity.paymentHelper.purchase(createOrderRe.goodsId, createOrderRe.orderId);
    }
}
