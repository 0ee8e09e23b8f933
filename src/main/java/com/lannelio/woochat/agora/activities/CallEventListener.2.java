/*
 * Bridges RtcManager call callbacks to the video call screen. Each callback first updates the
 * pending invite flags directly. Work that touches views or finishes the screen is then posted to
 * the activity's mainHandler as a small Runnable, and onDestroy discards any task still queued.
 */
package com.lannelio.woochat.agora.activities;

import android.text.TextUtils;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import toast.ToastUtils;
import com.lannelio.woochat.R;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.listener.CallListener;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;

/**
 * 呼叫接口回调接收类
 */
public class CallEventListener implements CallListener {

    public final RtcVideoCallActivity activity;

    public CallEventListener(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInviteCanceled(InviteParamBuilder param) {
        // The outgoing invite is no longer pending, so finish() will not hang it up again.
        activity.outgoingPending = false;
        activity.mainHandler.post(new FinishAfterInviteTask(this));
    }

    @Override
    public void onAcceptSuccess() {
        // Accepting clears the incoming flag first, so finish() will not later reject an invite
        // that was accepted.
        activity.incomingPending = false;
        activity.mainHandler.post(new StartChannelTask(this));
    }

    @Override
    public void onUserLeave(int uid, int reason) {
        // Departures of any uid other than the joined remote one are ignored; remoteUid is 0
        // before a join.
        if (uid != activity.remoteUid) {
            return;
        }
        activity.mainHandler.post(new RemoteHangUpTask(this, uid));
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        activity.mainHandler.post(new RemoteJoinTask(this, uid));
    }

    @Override
    public void onOtherClientHandled() {
        // A caller ignores this unless peerUserId equals its own uid from the shared config. A
        // callee always clears its pending flag and closes.
        if (activity.isCaller() && !TextUtils.equals(activity.peerUserId, "" + RtcManager.Holder.INSTANCE.config.uid)) {
            // peerId不是自己，所以忽略
            return;
        }
        activity.incomingPending = false;
        activity.mainHandler.post(new FinishActivityTask(this));
    }

    @Override
    public void onInviteAccepted(InviteAckEvent info) {
        activity.outgoingPending = false;
        // The talk info is read at callback time, and the caller joins the channel it names.
        InviteTalkInfo talkInfo = RtcManager.Holder.INSTANCE.session.talkInfo;
        activity.mainHandler.post(new JoinChannelTask(this, talkInfo));
    }

    @Override
    public void onInviteRejected(InviteAckEvent info) {
        activity.outgoingPending = false;
        activity.mainHandler.post(new InviteRejectedTask(this, info));
    }

    @Override
    public void onInviteCanceledByPeer(CanceledInviteEvent event) {
        activity.incomingPending = false;
        ToastUtils.show(R.string.avchat_call_finish, 0);
        // The toast and the sound stop run directly in the callback; only finish() is posted.
        activity.mainHandler.post(() -> activity.finish());
        AVChatSoundPlayer.instance().stop();
    }

    @Override
    public void onCallEnded() {
        activity.mainHandler.post(new FinishOnEndTask(this));
    }

    @Override
    public void onFailed(int code) {
        activity.mainHandler.post(new FinishOnFailedTask(this));
    }

    @Override
    public void onTimeout() {
        activity.mainHandler.post(new InviteTimeoutTask(this));
    }

    @Override
    public void onInviteSent(InviteParamBuilder param) {

    }

    @Override
    public void onInvited(InvitedEvent info) {
    }

    @Override
    public void onJoinChannel(String channelName, int uid, int event) {

    }
}
