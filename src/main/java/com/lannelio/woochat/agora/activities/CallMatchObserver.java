/*
 * Reacts to a client match result for the video call screen. A non-null match starts a matched
 * call through CallingUtils, and a null one clears the current match. The activity finishes in
 * both cases.
 */
package com.lannelio.woochat.agora.activities;

import androidx.lifecycle.Observer;

import com.lannelio.woochat.custom.CallingUtils;
import com.lannelio.woodata.entities.response.ClientMatchRe;

public class CallMatchObserver implements Observer<ClientMatchRe> {
    public final RtcVideoCallActivity activity;

    public CallMatchObserver(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ClientMatchRe clientMatchRe) {
        if (clientMatchRe != null) {
            CallingUtils.CallingUtilsHolder.instance.startMatchCall(activity, clientMatchRe);
        } else {
            CallingUtils.CallingUtilsHolder.instance.clearMatch();
        }
        activity.finish();
    }
}
