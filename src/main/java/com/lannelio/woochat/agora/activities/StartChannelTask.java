/*
 * Posted after the callee's accept succeeds; it joins the channel passed in the intent.
 */
package com.lannelio.woochat.agora.activities;

public class StartChannelTask implements Runnable {
    public final CallEventListener listener;

    public StartChannelTask(CallEventListener callEventListener) {
        this.listener = callEventListener;
    }

    @Override
    public void run() {
        RtcVideoCallActivity rtcVideoCallActivity = this.listener.activity;
        // The callee uses its intent channel name, while the caller joins from the session's talk
        // info.
        RtcVideoCallActivity.joinChannel(rtcVideoCallActivity, rtcVideoCallActivity.channelName);
    }
}
