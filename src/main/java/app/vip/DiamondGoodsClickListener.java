/*
 * Handles a tap on a diamond goods item. When Google Pay is the only payment type, the order is
 * created at once; otherwise a confirmation dialog first shows the item's price. The tapped
 * position indexes activity.goodReV2.goods.
 */
package app.vip;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.response.GoodsRe;
import com.lannelio.woodata.entities.response.PayListRe;

import java.util.List;

/**
 * @Description:点击钻石列表item
 */
public class DiamondGoodsClickListener implements OnItemClickListener {
    public final DiamondActivity activity;

    public DiamondGoodsClickListener(DiamondActivity activity) {
        this.activity = activity;
    }

    /**
     * @param adapter the list adapter
     * @param view  itemView
     * @param position current position
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<PayListRe> payTypes = activity.payTypes;
        // True only for a non-null list with exactly one entry whose type matches "googlepay",
        // ignoring case; a null list or several types lead to the dialog.
        boolean isGooglePay = payTypes != null && payTypes.size() == 1 && activity.payTypes.get(0).type.equalsIgnoreCase("googlepay");
        if (isGooglePay) {
            ((VipViewModel) activity.viewModel).createOrder(((GoodsRe) activity.goodReV2.goods.get(position)).id
                    , "googlepay"
                    , ((GoodsRe) activity.goodReV2.goods.get(position)).dollar);
        } else {
            // The display price joins currencyType and price, so "$" and "4.99" give "$4.99";
            // dollar is passed separately.
            activity.paymentDialog.showConfirm(((GoodsRe) activity.goodReV2.goods.get(position)).id
                    , ((GoodsRe) activity.goodReV2.goods.get(position)).currencyType + ((GoodsRe) activity.goodReV2.goods.get(position)).price
                    , ((GoodsRe) activity.goodReV2.goods.get(position)).dollar);
        }
    }
}
