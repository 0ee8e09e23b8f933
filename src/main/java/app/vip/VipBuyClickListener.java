/*
 * Handles the buy button: it takes the goods item selected in the activity's adapter and either
 * orders it straight through Google Pay or opens the payment dialog so a method can be chosen.
 */
package app.vip;

import android.view.View;

import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.response.GoodsRe;
import com.lannelio.woodata.entities.response.PayListRe;

import java.util.List;

import app.adapter.VipItemAdapter;
import kotlin.collections.CollectionsKt;

public class VipBuyClickListener implements View.OnClickListener {
    public final VipActivity activity;

    @Override
    public void onClick(View view) {
        GoodsRe goodsRe;
        VipItemAdapter vipItemAdapter = this.activity.goodsAdapter;
        int i = vipItemAdapter.selectedPosition;
        // A negative selectedPosition means nothing is selected, so the click is ignored; a
        // position past the end of the data also yields no item.
        if (i >= 0) {
            List list = vipItemAdapter.getData();
            if (i < 0 || i > CollectionsKt.getLastIndex(list)) {
                goodsRe = null;
            } else {
                goodsRe = (GoodsRe) list.get(i);
            }
            if (goodsRe != null) {
                VipActivity vipActivity = this.activity;
                List<PayListRe> list2 = vipActivity.payListRes;
                // Google Pay is used directly only when exactly one pay method is listed and its
                // type is googlepay in any case; a null list, two methods or any other single type
                // goes to the dialog, which gets the id, the currency type joined to the price,
                // and the dollar value.
                if (list2 == null || list2.size() != 1 || !vipActivity.payListRes.get(0).type.equalsIgnoreCase("googlepay")) {
                    this.activity.paymentDialog.showConfirm(goodsRe.id, goodsRe.currencyType + goodsRe.price, goodsRe.dollar);
                    return;
                }
                ((VipViewModel) this.activity.viewModel).createOrder(goodsRe.id, "googlepay", goodsRe.dollar);
            }
        }
    }

    public VipBuyClickListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }
}
