/*
 * Posted when the caller's invite is accepted; it joins the channel named in the session's talk
 * info.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;

public class JoinChannelTask implements Runnable {
    public final CallEventListener listener;
    public final InviteTalkInfo info;

    public JoinChannelTask(CallEventListener callEventListener, InviteTalkInfo inviteTalkInfo) {
        this.listener = callEventListener;
        this.info = inviteTalkInfo;
    }

    @Override
    public void run() {
        // The talk info's channel name is used here, not the activity's own channelName.
        RtcVideoCallActivity.joinChannel(this.listener.activity, this.info.channelName);
    }
}
