/*
 * Handles a tap on the in-app banner by starting the activity intent that LifecycleHandler builds
 * for the message, then removing the banner from its parent layout.
 */
package app.chat3;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.ui.binding.CallInfo;

public class ToastClickListener implements View.OnClickListener {
    public final LifecycleHandler notifier;
    public final IMMessage message;
    public final FrameLayout layout;
    public final CallInfo holder;

    public ToastClickListener(LifecycleHandler notifier, IMMessage message, FrameLayout layout, CallInfo holder) {
        this.notifier = notifier;
        this.message = message;
        this.layout = layout;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = notifier.buildNotifyIntent(message);
        notifier.application.startActivity(intent);
        // Removal is posted to the notifier's handler rather than done inside the click handler,
        // and any exception from it is ignored. ToastDismisser may still run later on the same
        // view.
        notifier.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    layout.removeView(holder.getRoot());
                } catch (Exception e) {

                }
            }
        });
    }
}
