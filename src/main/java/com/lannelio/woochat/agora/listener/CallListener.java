package com.lannelio.woochat.agora.listener;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

/**
 * What an open call screen is told about the call; added with RtcManager.addCallListener and
 * called on the main thread.
 */
public interface CallListener {
    /** This side's invite reached the server. */
    void onInviteSent(InviteParamBuilder param);

    /** This side cancelled its own invite and the channel is closed. */
    void onInviteCanceled(InviteParamBuilder param);

    void onInvited(InvitedEvent info);

    /** The callee accepted this side's invite. */
    void onInviteAccepted(InviteAckEvent info);

    /** The callee rejected this side's invite; its custom info holds "i_am_busy" when busy. */
    void onInviteRejected(InviteAckEvent info);

    /** The caller cancelled the invite this side got; null when the channel was closed. */
    void onInviteCanceledByPeer(CanceledInviteEvent event);

    /** This side's accept went through. */
    void onAcceptSuccess();

    /** The remote user joined the RTC channel. */
    void onUserJoined(int uid, int elapsed);

    /** The remote user left the RTC channel. */
    void onUserLeave(int uid, int reason);

    /** The invite this side got was rejected here, so the screen only closes. */
    void onOtherClientHandled();

    /** An error ended the call. */
    void onCallEnded();

    void onFailed(int code);

    /** Nobody answered in time. */
    void onTimeout();

    /** This side joined the RTC channel. */
    void onJoinChannel(String channelName, int uid, int elapsed);
}
