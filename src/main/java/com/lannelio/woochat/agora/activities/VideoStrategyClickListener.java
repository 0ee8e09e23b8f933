/*
 * One click listener serves the buttons of the strategy video screen, picked by action code: 0
 * toggles the audio icon and flag, 1 swaps between camera ids 1 and 2, 2 and 4 close the screen (4
 * also stops the ring sound), 3 answers by asking the server to check the strategy, and any other
 * value opens the VIP page. The branches read and write the activity's fields directly. The paused
 * flag is shared with CheckStrategyAcceptListener, which clears it when the check replies.
 */
package com.lannelio.woochat.agora.activities;

import android.animation.AnimatorSet;
import android.view.View;

import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woodata.entities.response.UserVideoStrategyRe;

import app.analytics.AnalyticsReporter;
import app.call2.CallHelperHolder;
import app.util3.DialogUtils;
import app.res.drawable.DrawableRes;
import app.network.ApiClient;

import java.util.Map;
import java.util.Objects;

public final class VideoStrategyClickListener implements View.OnClickListener {
    public final int action;
    public final VideoStrategyActivity activity;

    public VideoStrategyClickListener(VideoStrategyActivity videoStrategyActivity, int i) {
        this.action = i;
        this.activity = videoStrategyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoStrategyActivity videoStrategyActivity = this.activity;
                // Only the icon and the enabled flag change here.
                if (videoStrategyActivity.enabled) {
                    videoStrategyActivity.binding.ivAudioControl.setImageResource(DrawableRes.icon_chat_voice_off);
                    videoStrategyActivity.enabled = false;
                    return;
                } else {
                    videoStrategyActivity.binding.ivAudioControl.setImageResource(DrawableRes.icon_chat_voice_on);
                    videoStrategyActivity.enabled = true;
                    return;
                }
            case 1:
                VideoStrategyActivity videoStrategyActivity2 = this.activity;
                // Camera ids alternate between 1 and 2; any other starting value becomes 1.
                if (videoStrategyActivity2.cameraId == 1) {
                    videoStrategyActivity2.cameraId = 2;
                } else {
                    videoStrategyActivity2.cameraId = 1;
                }
                try {
                    // The current camera is stopped and released before the other id is opened.
                    // The new camera is then bound to the same surface, turned 90 degrees and
                    // previewed.
                    videoStrategyActivity2.camera.stopPreview();
                    videoStrategyActivity2.camera.release();
                    int i = videoStrategyActivity2.cameraId;
                    if (i == 1) {
                        videoStrategyActivity2.camera = videoStrategyActivity2.openCamera(1);
                    } else if (i == 2) {
                        videoStrategyActivity2.camera = videoStrategyActivity2.openCamera(2);
                    }
                    videoStrategyActivity2.camera.setPreviewDisplay(videoStrategyActivity2.binding.surfaceView.getHolder());
                    videoStrategyActivity2.camera.setDisplayOrientation(90);
                    videoStrategyActivity2.camera.startPreview();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                VideoStrategyActivity videoStrategyActivity3 = this.activity;
                int i2 = VideoStrategyActivity.DEFAULT_STATE;
                videoStrategyActivity3.finish();
                return;
            case 3:
                VideoStrategyActivity videoStrategyActivity4 = this.activity;
                videoStrategyActivity4.finishing = true;
                videoStrategyActivity4.destroyed = true;
                AnimatorSet animatorSet = videoStrategyActivity4.phoneAnimator;
                if (animatorSet != null) {
                    animatorSet.removeAllListeners();
                    videoStrategyActivity4.phoneAnimator.cancel();
                }
                // The paused flag blocks repeated checks: the first tap sets it and sends the
                // request, and later taps do nothing until CheckStrategyAcceptListener clears it
                // in either callback.
                if (!videoStrategyActivity4.paused) {
                    videoStrategyActivity4.paused = true;
                    Map<String, Object> remoteExtension = videoStrategyActivity4.strategyMessage.getRemoteExtension();
                    // Tracked only when the extension holds non-null strategyId and userId, both
                    // read as Integer.
                    if (remoteExtension != null && remoteExtension.containsKey("strategyId") && remoteExtension.containsKey("userId")) {
                        Integer num = (Integer) remoteExtension.get("strategyId");
                        Integer num2 = (Integer) remoteExtension.get("userId");
                        if (!(num == null || num2 == null)) {
                            CallHelperHolder.InstanceHolder.INSTANCE.helper.trackPageEvent("answer_15S_video", num.intValue(), num2.intValue());
                        }
                    }
                    // The check posts an empty Object body and parses a UserVideoStrategyRe, whose
                    // flag decides whether the video plays.
                    ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/strategy/check", new Object(), UserVideoStrategyRe.class, new CheckStrategyAcceptListener(videoStrategyActivity4));
                    return;
                }
                return;
            case 4:
                VideoStrategyActivity videoStrategyActivity5 = this.activity;
                int i3 = VideoStrategyActivity.DEFAULT_STATE;
                Objects.requireNonNull(videoStrategyActivity5);
                AVChatSoundPlayer.instance().stop();
                videoStrategyActivity5.finish();
                return;
            default:
                VideoStrategyActivity videoStrategyActivity6 = this.activity;
                int i4 = VideoStrategyActivity.DEFAULT_STATE;
                Objects.requireNonNull(videoStrategyActivity6);
                Objects.requireNonNull(CallHelperHolder.InstanceHolder.INSTANCE.helper);
                // The analytics source is set to "stra_15s_vip" before the VIP page opens, whereas
                // the preview flow clears it to an empty string.
                AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "stra_15s_vip";
                DialogUtils.openVipPage(videoStrategyActivity6);
                return;
        }
    }
}
