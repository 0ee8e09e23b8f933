/*
 * Stores the server's boolean reply to the has-rate-user request on the audio call activity as
 * rateDisabled. A failure is reported with event code 5000.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.util3.DialogUtils;

public class AudioCallRateUserListener extends HttpResponeListenerImpl<Boolean> {

    public final RtcAudioCallActivity activity;

    public AudioCallRateUserListener(RtcAudioCallActivity rtcAudioCallActivity) {
        super();
        this.activity = rtcAudioCallActivity;
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {
        super.onFailure(url, errorCode, error);
        // The detail string joins the code directly to the message, so 404 with "Not Found"
        // becomes "404Not Found".
        DialogUtils.reportError("CallAudioActivity", "getHasRateUser", 5000, errorCode + error.getMessage());
    }

    @Override
    public void onSuccess(String url, Boolean response) {
        super.onSuccess(url, response);
        activity.rateDisabled = response;
    }
}
