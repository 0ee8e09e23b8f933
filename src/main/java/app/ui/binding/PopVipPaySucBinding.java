package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of pop_vip_pay_suc: the message (tv_info), the close text and the countdown.
 */
public final class PopVipPaySucBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final TextView tvContent;
    public final TextView sure;
    public final TextView timer;

    public PopVipPaySucBinding(@NonNull RelativeLayout rootView, TextView tvContent, TextView sure, TextView timer) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.sure = sure;
        this.timer = timer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
