package com.lannelio.woochat.agora.activities;

/**
 * The video call screen as a ClickHandler target: its follow button.
 */
public class RtcVideoCallHolder {
    public final RtcVideoCallActivity activity;

    public RtcVideoCallHolder(RtcVideoCallActivity activity) {
        this.activity = activity;
    }
}
