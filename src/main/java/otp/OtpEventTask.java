/*
 * Runs the OTP flow for one event; eventValue is only logged. It first schedules OtpTimeoutTask on
 * the UI thread to show the waiting state. If SMS read permission is granted, it then reads
 * existing messages or handles a pending READ_OTP action. Finally it handles the SUBMIT_BTN,
 * FILLER_FROM_CODE and RESEND_BUTTON actions in that order.
 */
package otp;

import android.app.Activity;
import android.content.pm.PackageManager;

import logging.DebugLog;
import permission.PermissionHelper;

public class OtpEventTask implements Runnable {

    private final OtpManager manager;
    private final int eventValue;

    public OtpEventTask(OtpManager manager, int eventValue) {
        this.manager = manager;
        this.eventValue = eventValue;
    }

    @Override
    public void run() {
        try {
            DebugLog.log("insideSuccessEvent : Event value passed = " + eventValue, this);

            // The inner try keeps a failure while scheduling the timeout task from stopping the
            // permission check and the action handling below.
            try {
                Activity activity = manager.activity;
                if (activity != null) {
                    activity.runOnUiThread(new OtpTimeoutTask(manager));
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("EXCEPTION", e);
            }
            if (PermissionHelper.check(manager.activity, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                // With no pending READ_OTP action, existing inbox messages are read unless smsRead
                // is already set; otherwise only the pending action is handled.
                if (manager.pendingActions.get("READ_OTP") == null) {
                    DebugLog.log("Reading existing messages.", this);
                    if (!manager.smsRead) {
                        manager.readExistingMessages(manager.activity);
                    }
                } else {
                    DebugLog.log("Reading current message.", this);
                    manager.handleAction("READ_OTP");
                }
            }
            // These three actions run whether or not SMS permission was granted.
            manager.handleAction("SUBMIT_BTN");
            manager.handleAction("FILLER_FROM_CODE");
            manager.handleAction("RESEND_BUTTON");
        } catch (Exception e) {
            DebugLog.log("Any Exception in OTP Flow" + e.getMessage(), this);
            e.printStackTrace();
            DebugLog.log("EXCEPTION", e);
        }
    }
}
