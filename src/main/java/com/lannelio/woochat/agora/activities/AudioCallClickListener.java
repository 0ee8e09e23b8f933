/*
 * One click listener serves several buttons of the audio call screen, picked by the action code
 * given at construction: 0 toggles the microphone, 1 hangs up and closes, 2 cancels the outgoing
 * call, 3 answers, and any other code rejects the pending invite or, once the call is finished,
 * only closes the screen. Branches 1 to 3 and the reject path report a distinct event code with
 * the channel id through DialogUtils.reportError before acting. The listener reads and writes the
 * activity's fields directly.
 */
package com.lannelio.woochat.agora.activities;

import android.animation.AnimatorSet;
import android.view.View;

import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woodata.entities.request.AllowCallReq;

import app.call2.HangupHelper;
import app.util3.DialogUtils;
import app.res.drawable.DrawableRes;
import app.network.ApiClient;
import app.call.SwCallHelper;
import app.res2.StringIds;

import java.util.Objects;

public final class AudioCallClickListener implements View.OnClickListener {
    public final int action;
    public final RtcAudioCallActivity activity;

    public AudioCallClickListener(RtcAudioCallActivity rtcAudioCallActivity, int i) {
        this.action = i;
        this.activity = rtcAudioCallActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = false;
        switch (this.action) {
            case 0:
                RtcAudioCallActivity rtcAudioCallActivity = this.activity;
                // The flipped flag is stored on the activity and sent to the engine, and the icon
                // below is chosen from that same stored value.
                boolean z2 = !rtcAudioCallActivity.muted;
                rtcAudioCallActivity.muted = z2;
                SwCallHelper.InstanceHolder.instance.rtcEngine.muteLocalAudioStream(z2);
                if (rtcAudioCallActivity.muted) {
                    rtcAudioCallActivity.binding.ivVoice.setImageResource(DrawableRes.icon_chat_voice_off);
                    return;
                } else {
                    rtcAudioCallActivity.binding.ivVoice.setImageResource(DrawableRes.icon_chat_voice_on);
                    return;
                }
            case 1:
                RtcAudioCallActivity rtcAudioCallActivity2 = this.activity;
                int i = RtcAudioCallActivity.DEFAULT_STATE;
                Objects.requireNonNull(rtcAudioCallActivity2);
                DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5032, "swChannelId=" + rtcAudioCallActivity2.channelId);
                HangupHelper.sendHangup(rtcAudioCallActivity2.channelId);
                rtcAudioCallActivity2.finish();
                return;
            case 2:
                RtcAudioCallActivity rtcAudioCallActivity3 = this.activity;
                int i2 = RtcAudioCallActivity.DEFAULT_STATE;
                Objects.requireNonNull(rtcAudioCallActivity3);
                DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5036, "swChannelId=" + rtcAudioCallActivity3.channelId);
                SwCallHelper.InstanceHolder.instance.cancelCall();
                return;
            case 3:
                RtcAudioCallActivity rtcAudioCallActivity4 = this.activity;
                int i3 = RtcAudioCallActivity.DEFAULT_STATE;
                Objects.requireNonNull(rtcAudioCallActivity4);
                // Answer taps are debounced: a tap counts only if at least 5000 ms have passed
                // since lastAnswerTime, which is updated only on accepted taps. For example, after
                // an accepted tap, a tap 3 s later is ignored and one 6 s later counts.
                if (System.currentTimeMillis() - rtcAudioCallActivity4.lastAnswerTime >= 5000) {
                    z = true;
                }
                if (z) {
                    DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5038, "swChannelId=" + rtcAudioCallActivity4.channelId);
                    rtcAudioCallActivity4.answered = true;
                    // The ring animation's listeners are removed before it is cancelled, so no end
                    // or cancel callback it carries runs while the call is being answered.
                    AnimatorSet animatorSet = rtcAudioCallActivity4.ringAnimator;
                    if (animatorSet != null) {
                        animatorSet.removeAllListeners();
                        rtcAudioCallActivity4.ringAnimator.cancel();
                    }
                    rtcAudioCallActivity4.lastAnswerTime = System.currentTimeMillis();
                    rtcAudioCallActivity4.showLoading(StringIds.str_loading);
                    AVChatSoundPlayer.getInstance().stop();
                    // Answering does not connect directly. It asks the server whether a
                    // "voiceChat" call with the remote IM user is allowed, and
                    // AudioAllowCallListener handles the reply after the loading indicator is
                    // shown.
                    ApiClient.Holder.instance.allowCall(new AllowCallReq(rtcAudioCallActivity4.remoteImId, "voiceChat"), rtcAudioCallActivity4, new AudioAllowCallListener(rtcAudioCallActivity4));
                    return;
                }
                return;
            default:
                RtcAudioCallActivity rtcAudioCallActivity5 = this.activity;
                // While callFinished is false, this rejects the invite held by the call helper;
                // once it is true, the same button only closes the screen.
                if (!rtcAudioCallActivity5.callFinished) {
                    DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5028, "swChannelId=" + rtcAudioCallActivity5.channelId);
                    SwCallHelper swCallHelper = SwCallHelper.InstanceHolder.instance;
                    swCallHelper.rejectIncoming(swCallHelper.pendingInvite, false);
                    return;
                }
                rtcAudioCallActivity5.finish();
                return;
        }
    }
}
