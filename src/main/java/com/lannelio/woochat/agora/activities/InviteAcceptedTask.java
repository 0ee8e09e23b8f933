/*
 * Runs on the main thread once the callee accepts the caller's invite, and joins the channel named
 * by the talk info captured at callback time.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;

public class InviteAcceptedTask implements Runnable {
    public final InviteTalkInfo info;
    public final CallEventListener listener;

    public InviteAcceptedTask(CallEventListener listener, InviteTalkInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        RtcAudioCallActivity.joinChannel(listener.audioActivity, info.channelName);
    }
}
