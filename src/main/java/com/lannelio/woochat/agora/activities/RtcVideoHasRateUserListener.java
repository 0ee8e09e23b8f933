/*
 * Video-call counterpart of the audio rating check. The server's boolean is stored on the activity
 * as skipRate. A failure is reported under "CallVideoActivity" with event code 5000, with the HTTP
 * code joined directly to the error message.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.util3.DialogUtils;

public class RtcVideoHasRateUserListener extends HttpResponeListenerImpl<Boolean> {

    public final RtcVideoCallActivity callActivity;

    public RtcVideoHasRateUserListener(RtcVideoCallActivity callActivity) {
        this.callActivity = callActivity;
    }

    @Override
    public void onSuccess(String url, Boolean response) {
        super.onSuccess(url, response);
        callActivity.skipRate = response;
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {
        super.onFailure(url, errorCode, error);
        DialogUtils.reportError("CallVideoActivity", "getHasRateUser", 5000, errorCode + error.getMessage());
    }
}
