package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import app.ui.binding.LoadingBinding;
import app.ui.binding.TitleBackBinding;
import common.NetworkErrorBinding;

/**
 * Views of activity_vip (VipActivity binds them by hand). The title bar is bound for its checks
 * only and not kept.
 */
public final class ActivityVipBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Banner banner;
    public final LinearLayout llContent;
    public final LoadingBinding llLoad;
    public final NetworkErrorBinding llNetwork;
    /** Goods grid. */
    public final RecyclerView rv;
    public final RecyclerView rvPrivilege;
    public final TextView tvPay;

    public ActivityVipBinding(RelativeLayout rootView, Banner banner, TitleBackBinding head, LinearLayout llContent,
                              LoadingBinding llLoad, NetworkErrorBinding llNetwork, RecyclerView rv,
                              RecyclerView rvPrivilege, TextView tvPay) {
        this.rootView = rootView;
        this.banner = banner;
        this.llContent = llContent;
        this.llLoad = llLoad;
        this.llNetwork = llNetwork;
        this.rv = rv;
        this.rvPrivilege = rvPrivilege;
        this.tvPay = tvPay;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
