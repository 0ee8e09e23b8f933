/*
 * Shows the waiting-for-OTP state and arms a 10-second check for a missing OTP. When the fragment
 * is added, it sets a status text naming the transaction bank and turns on the otpHelper view
 * flag. It then posts a delayed runnable that, after 10000 ms, switches to the UI thread. There it
 * calls otpNotDetected only if the activity is still set and not finishing, the fragment is still
 * added, and otpDetected is still false.
 */
package otp;

import android.os.Handler;

import easypay.appinvoke.manager.PaytmAssist;
import logging.DebugLog;
import resources.AssistIds;
import resources.AssistStrings;

public class OtpTimeoutTask implements Runnable {
    private final OtpManager manager;

    public OtpTimeoutTask(OtpManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            if (manager.fragment != null && manager.fragment.isAdded()) {
                DebugLog.log("Activating otphelper", this);
                manager.fragment.setStatusText(manager.activity.getString(AssistStrings.waiting_for_otp_label, PaytmAssist.getAssistInstance().geTxnBank()));
                manager.fragment.setViewFlag(AssistIds.otpHelper, Boolean.TRUE);

                // Report "OTP not detected" if no OTP arrived within 10 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (manager.activity != null) {
                            manager.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The activity is checked again because it may be cleared
                                    // during the delay.
                                    if (manager.activity != null) {
                                        DebugLog.log("About to fire OTP not detcted ", this);
                                        // otpDetected is read when the check fires, so an OTP
                                        // detected within the 10 seconds suppresses the callback.
                                        if (!manager.activity.isFinishing() && manager.fragment.isAdded() && !manager.otpDetected) {
                                            DebugLog.log("OTP not detcted ", this);
                                            manager.otpNotDetected();
                                        }
                                    }
                                }
                            });
                        }
                    }

                }, 10000L);

            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("EXCEPTION", e);
        }
    }
}
