package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of pop_diamonds_pay_suc: the diamonds bought, the close text and the countdown.
 */
public final class PopDiamondsPaySucBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final TextView amount;
    public final TextView ok;
    public final TextView timer;

    public PopDiamondsPaySucBinding(@NonNull RelativeLayout rootView, TextView amount, TextView ok, TextView timer) {
        this.rootView = rootView;
        this.amount = amount;
        this.ok = ok;
        this.timer = timer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
