/*
 * Hides the in-app banner and detaches it from its layout; ToastNotificationTarget schedules this
 * 5 seconds after showing the banner.
 */
package app.chat3;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.CallInfo;

public class ToastDismisser implements Runnable {
    public final CallInfo holder;
    public final FrameLayout layout;

    public ToastDismisser(LifecycleHandler notifier, CallInfo holder, FrameLayout layout) {
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            // The view is hidden first, so it stays invisible even if removeView throws;
            // exceptions are ignored.
            holder.getRoot().setVisibility(View.GONE);
            layout.removeView(holder.getRoot());
        } catch (Exception e) {

        }
    }
}
