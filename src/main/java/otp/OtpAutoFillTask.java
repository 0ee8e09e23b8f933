/*
 * Fills a detected OTP into the fragment's input field when run. It sets the status text, marks
 * the manager as auto-filled, writes the manager's autoFillValue into the input, reports success
 * to the event manager if one is set, then moves focus to the OTP field.
 */
package otp;

import android.widget.EditText;

import easypay.appinvoke.actions.GAEventManager;
import logging.DebugLog;
import resources.AssistStrings;

public class OtpAutoFillTask implements Runnable {

    private final OtpManager manager;

    public OtpAutoFillTask(OtpManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            manager.fragment.setStatusText(manager.activity.getString(AssistStrings.otp_detected));
            // The flag is set before the input is null-checked, so it becomes true even when there
            // is no field to fill.
            manager.autoFilled = true;
            EditText otpInput = manager.fragment.otpInput;
            if (otpInput != null) {
                otpInput.setText(manager.autoFillValue);
                GAEventManager eventManager = manager.eventManager;
                if (eventManager != null)
                    eventManager.isAutoFillSuccess(true);
            }
            manager.fragment.setFocusId(manager.otpFieldId);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("EXCEPTION", e);
        }
    }
}
