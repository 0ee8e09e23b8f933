package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of pop_pay_fail: the close text and the countdown.
 */
public final class PopPayFailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    public final TextView ok;
    public final TextView timer;

    public PopPayFailBinding(@NonNull RelativeLayout rootView, TextView ok, TextView timer) {
        this.rootView = rootView;
        this.ok = ok;
        this.timer = timer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
