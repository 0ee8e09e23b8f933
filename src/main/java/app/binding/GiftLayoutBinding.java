package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyletix.android.R;

/**
 * The gift panel (layout_gift): gift pages, page indicator, diamond balance, recharge and send.
 */
public final class GiftLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final BGABanner banner;
    /** The page indicator. */
    public final RecyclerView recyclerView;
    public final LinearLayout rechargeLayout;
    public final TextView diamondsText;
    public final TextView sendButton;

    public GiftLayoutBinding(LinearLayout root, BGABanner banner, RecyclerView recyclerView,
                             LinearLayout rechargeLayout, TextView diamondsText, TextView sendButton) {
        this.root = root;
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.rechargeLayout = rechargeLayout;
        this.diamondsText = diamondsText;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** rootView must be the panel's LinearLayout; a missing child throws naming its id. */
    public static GiftLayoutBinding bind(View rootView) {
        int id = R.id.banner;
        BGABanner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.banner_rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.ll_recharge;
                LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
                if (rechargeLayout != null) {
                    id = R.id.tv_diamonds_num;
                    TextView diamondsText = ViewBindings.findChildViewById(rootView, id);
                    if (diamondsText != null) {
                        id = R.id.tv_send_gift;
                        TextView sendButton = ViewBindings.findChildViewById(rootView, id);
                        if (sendButton != null) {
                            return new GiftLayoutBinding((LinearLayout) rootView, banner, recyclerView,
                                    rechargeLayout, diamondsText, sendButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
