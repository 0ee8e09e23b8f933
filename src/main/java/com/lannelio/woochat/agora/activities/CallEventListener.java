package com.lannelio.woochat.agora.activities;

import android.text.TextUtils;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;

import app.main.chat.R;
import app.main.chat.call.listener.RtcCallListener;
import app.main.chat.call.rtc.RtcManager;
import toast.ToastUtils;

/**
 * Turns RTC and signalling callbacks into work for the activity; state flags change at once and UI
 * work is posted to the main thread.
 */
public class CallEventListener implements RtcCallListener {
    public final RtcAudioCallActivity activity;

    public CallEventListener(RtcAudioCallActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onAccepted() {
        activity.calleePending = false;
        activity.uiHandler.post(new RejoinChannelTask(this));
    }

    @Override
    public void onInvited(final InvitedEvent event) {
    }

    @Override
    public void onInviteCanceled(CanceledInviteEvent event) {
        activity.calleePending = false;
        ToastUtils.show(R.string.avchat_call_finish, 0);
        // The page is finished on the main thread, while the ringtone stops at once.
        activity.uiHandler.post(() -> activity.finish());
        AVChatSoundPlayer.instance().stop();
    }

    @Override
    public void onInviteAccepted(InviteAckEvent ev) {
        activity.callerPending = false;
        InviteTalkInfo talkInfo = RtcManager.Holder.INSTANCE.signalState.talkInfo;
        activity.uiHandler.post(new InviteAcceptedTask(this, talkInfo));
    }

    @Override
    public void onInviteRejected(InviteAckEvent ev) {
        activity.callerPending = false;
        // A rejection whose custom info contains "i_am_busy" shows the busy toast instead of the
        // rejected one.
        if (ev.getCustomInfo() != null && ev.getCustomInfo().contains("i_am_busy")) {
            activity.uiHandler.post(new PeerBusyTask(this));
        } else {
            activity.uiHandler.post(new PeerRejectedTask(this));
        }
    }

    @Override
    public void onHangUp() {
        activity.uiHandler.post(new FinishOnTimeoutTask(this));
    }



    @Override
    public void onFailed(int avag_startOutgoingInviteError) {
        activity.uiHandler.post(new FinishOnFailedTask(this));
    }

    @Override
    public void onTimeout() {
        activity.uiHandler.post(new NoAnswerTimeoutTask(this));
    }

    @Override
    public void onUserLeft(int uid, int i) {
        // Only the remote user this call connected with ends it; other uids leaving are ignored.
        if (uid != activity.remoteUid) {
            return;
        }
        activity.uiHandler.post(new PeerHungUpTask(this, uid));
    }

    @Override
    public void onChannelClosed() {
        // A caller ignores channel close unless peerUserId equals its own uid.
        if (RtcAudioCallActivity.isCallerOf(activity) && !TextUtils.equals(activity.peerUserId, RtcManager.Holder.INSTANCE.userInfo.uid + "")) {
            return;
        }
        activity.calleePending = false;
        activity.uiHandler.post(new FinishOnCanceledTask(this));
    }

    @Override
    public void onInviteFailed(final InviteParamBuilder builder) {
        activity.callerPending = false;
        activity.uiHandler.post(new FinishOnInviteTask(this));
    }

    @Override
    public void onInviteSent(InviteParamBuilder inviteParamBuilder) {
    }


    @Override
    public void onUserJoined(final int uid, final int i) {
        activity.uiHandler.post(new CallConnectedTask(this, uid));
    }

    @Override
    public void onChannelJoined(String s, int i, int i1) {

    }
}
