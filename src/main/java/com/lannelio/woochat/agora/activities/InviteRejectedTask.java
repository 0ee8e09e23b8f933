/*
 * Handles a rejected invite. For match calls it stops the countdown and plays the heart-broken
 * animation without closing the screen. For other calls it shows a busy or rejected toast and
 * finishes. The peer-reject sound always plays.
 */
package com.lannelio.woochat.agora.activities;

import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import toast.ToastUtils;
import com.lannelio.woochat.R;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;

public class InviteRejectedTask implements Runnable {
    public final CallEventListener listener;
    public final InviteAckEvent event;

    public InviteRejectedTask(CallEventListener callEventListener, InviteAckEvent inviteAckEvent) {
        this.listener = callEventListener;
        this.event = inviteAckEvent;
    }

    @Override
    public void run() {
        // The busy and plain reject branches differ only in the toast text for normal calls; match
        // calls get the same animation in both.
        if (this.event.getCustomInfo() != null && this.event.getCustomInfo().contains("i_am_busy")) {
            if (this.listener.activity.matchCall) {
                RtcVideoCallActivity.cancelTimer(this.listener.activity);
                RtcVideoCallActivity.playRejectAnimation(this.listener.activity);
            } else {
                ToastUtils.show(R.string.other_busy, 1);
                this.listener.activity.finish();
            }
        } else if (this.listener.activity.matchCall) {
            RtcVideoCallActivity.cancelTimer(this.listener.activity);
            RtcVideoCallActivity.playRejectAnimation(this.listener.activity);
        } else {
            ToastUtils.show(R.string.avchat_has_reject, 1);
            this.listener.activity.finish();
        }
        // This sound plays in every branch, including match calls that keep the screen open.
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
    }
}
