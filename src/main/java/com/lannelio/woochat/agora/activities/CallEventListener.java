/*
 * Bridges RtcManager call callbacks to a call screen, the video one (activity) or the audio one
 * (audioActivity); exactly one of the two is set. Each callback first updates the pending invite
 * flags directly. Work that touches views or finishes the screen is then posted to the screen's
 * main-thread handler as a small Runnable, and onDestroy discards any task still queued.
 */
package com.lannelio.woochat.agora.activities;

import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.lannelio.woochat.R;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.listener.CallListener;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;

import toast.ToastUtils;

/**
 * 呼叫接口回调接收类
 */
public class CallEventListener implements CallListener {

    public final RtcVideoCallActivity activity;
    public final RtcAudioCallActivity audioActivity;

    public CallEventListener(RtcVideoCallActivity activity) {
        this.activity = activity;
        this.audioActivity = null;
    }

    public CallEventListener(RtcAudioCallActivity activity) {
        this.activity = null;
        this.audioActivity = activity;
    }

    @Override
    public void onInviteCanceled(InviteParamBuilder param) {
        if (audioActivity != null) {
            audioActivity.callerPending = false;
            audioActivity.uiHandler.post(new FinishOnInviteTask(this));
            return;
        }
        // The outgoing invite is no longer pending, so finish() will not hang it up again.
        activity.outgoingPending = false;
        activity.mainHandler.post(new FinishAfterInviteTask(this));
    }

    @Override
    public void onAcceptSuccess() {
        if (audioActivity != null) {
            audioActivity.calleePending = false;
            audioActivity.uiHandler.post(new RejoinChannelTask(this));
            return;
        }
        // Accepting clears the incoming flag first, so finish() will not later reject an invite
        // that was accepted.
        activity.incomingPending = false;
        activity.mainHandler.post(new StartChannelTask(this));
    }

    @Override
    public void onUserLeave(int uid, int reason) {
        if (audioActivity != null) {
            // Only the remote user this call connected with ends it; other uids leaving are ignored.
            if (uid != audioActivity.remoteUid) {
                return;
            }
            audioActivity.uiHandler.post(new PeerHungUpTask(this, uid));
            return;
        }
        // Departures of any uid other than the joined remote one are ignored; remoteUid is 0
        // before a join.
        if (uid != activity.remoteUid) {
            return;
        }
        activity.mainHandler.post(new RemoteHangUpTask(this, uid));
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (audioActivity != null) {
            audioActivity.uiHandler.post(new CallConnectedTask(this, uid));
            return;
        }
        activity.mainHandler.post(new RemoteJoinTask(this, uid));
    }

    @Override
    public void onOtherClientHandled() {
        if (audioActivity != null) {
            // A caller ignores channel close unless peerUserId equals its own uid.
            if (RtcAudioCallActivity.isCallerOf(audioActivity) && !TextUtils.equals(audioActivity.peerUserId, RtcManager.Holder.INSTANCE.config.uid + "")) {
                return;
            }
            audioActivity.calleePending = false;
            audioActivity.uiHandler.post(new FinishOnCanceledTask(this));
            return;
        }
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
        // The talk info is read at callback time, and the caller joins the channel it names.
        InviteTalkInfo talkInfo = RtcManager.Holder.INSTANCE.session.talkInfo;
        if (audioActivity != null) {
            audioActivity.callerPending = false;
            audioActivity.uiHandler.post(new InviteAcceptedTask(this, talkInfo));
            return;
        }
        activity.outgoingPending = false;
        activity.mainHandler.post(new JoinChannelTask(this, talkInfo));
    }

    @Override
    public void onInviteRejected(InviteAckEvent info) {
        if (audioActivity != null) {
            audioActivity.callerPending = false;
            // A rejection whose custom info contains "i_am_busy" shows the busy toast instead of the
            // rejected one.
            if (info.getCustomInfo() != null && info.getCustomInfo().contains("i_am_busy")) {
                audioActivity.uiHandler.post(new PeerBusyTask(this));
            } else {
                audioActivity.uiHandler.post(new PeerRejectedTask(this));
            }
            return;
        }
        activity.outgoingPending = false;
        activity.mainHandler.post(new InviteRejectedTask(this, info));
    }

    @Override
    public void onInviteCanceledByPeer(CanceledInviteEvent event) {
        ToastUtils.show(R.string.avchat_call_finish, Toast.LENGTH_SHORT);
        if (audioActivity != null) {
            audioActivity.calleePending = false;
            // The page is finished on the main thread, while the ringtone stops at once.
            audioActivity.uiHandler.post(() -> audioActivity.finish());
            AVChatSoundPlayer.instance().stop();
            return;
        }
        activity.incomingPending = false;
        // The toast and the sound stop run directly in the callback; only finish() is posted.
        activity.mainHandler.post(() -> activity.finish());
        AVChatSoundPlayer.instance().stop();
    }

    @Override
    public void onCallEnded() {
        if (audioActivity != null) {
            audioActivity.uiHandler.post(new FinishOnTimeoutTask(this));
            return;
        }
        activity.mainHandler.post(new FinishOnEndTask(this));
    }

    @Override
    public void onFailed(int code) {
        if (audioActivity != null) {
            audioActivity.uiHandler.post(new FinishOnFailedTask(this));
            return;
        }
        activity.mainHandler.post(new FinishOnFailedTask(this));
    }

    @Override
    public void onTimeout() {
        if (audioActivity != null) {
            audioActivity.uiHandler.post(new NoAnswerTimeoutTask(this));
            return;
        }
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
