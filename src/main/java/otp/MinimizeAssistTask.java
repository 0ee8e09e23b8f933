/*
 * Hides the OTP layout of the manager's fragment when run, and logs the given reason.
 */
package otp;

import android.view.View;
import android.widget.RelativeLayout;

import logging.DebugLog;

public class MinimizeAssistTask implements Runnable {
    private final OtpManager manager;
    private final String reason;

    public MinimizeAssistTask(OtpManager manager, String reason) {
        this.manager = manager;
        this.reason = reason;
    }

    @Override
    public void run() {
        // The task does nothing unless a fragment exists and is resumed, so a paused or detached
        // fragment keeps its layout visible.
        if (manager.fragment != null && manager.fragment.isResumed()) {
            DebugLog.log("Show Log Called :Minimizing Assist:Reason = " + reason, this);
            RelativeLayout otpLayout = manager.fragment.otpLayout;
            if (otpLayout != null) {
                otpLayout.setVisibility(View.GONE);
            }
        }
    }
}
