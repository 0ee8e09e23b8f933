/*
 * Handles the reply to the "/api/strategy/check" request made when the user answers a strategy
 * video. A true flag switches the screen from the incoming-call layout to the watching layout,
 * starts a one-second countdown, a pulse animation and the player, and then reports the view
 * through "/api/strategy/add". A false flag or a failed request opens the VIP page. Both callbacks
 * first clear the paused flag, which the answer click set to block repeated checks. Nothing
 * happens if the activity is null or destroyed.
 */
package com.lannelio.woochat.agora.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woodata.entities.response.UserVideoStrategyRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.util3.DialogUtils;
import app.res.drawable.DrawableRes;
import logging.AppLogger;
import app.network.ApiClient;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class CheckStrategyAcceptListener extends HttpResponeListenerImpl<UserVideoStrategyRe> {
    public final VideoStrategyActivity activity;

    public CheckStrategyAcceptListener(VideoStrategyActivity videoStrategyActivity) {
        this.activity = videoStrategyActivity;
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListenerImpl
    public void onFailure(String str, int i, Throwable th) {
        super.onFailure(str, i, th);
        VideoStrategyActivity videoStrategyActivity = this.activity;
        // The reply can arrive after the screen has been destroyed, in which case nothing is shown
        // and paused is left as it is.
        if (videoStrategyActivity != null && !videoStrategyActivity.isDestroyed()) {
            VideoStrategyActivity videoStrategyActivity2 = this.activity;
            // Clearing paused lets the answer button send another check later.
            videoStrategyActivity2.paused = false;
            DialogUtils.openVipPage((Activity) videoStrategyActivity2.context);
            AppLogger.log("VideoStrategyActivity", "checkUserAcceptVideoStrategy onFailure errorCode:" + i);
        }
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListenerImpl
    public void onSuccess(String str, UserVideoStrategyRe userVideoStrategyRe) {
        super.onSuccess(str, userVideoStrategyRe);
        VideoStrategyActivity videoStrategyActivity = this.activity;
        if (videoStrategyActivity != null && !videoStrategyActivity.isDestroyed()) {
            this.activity.paused = false;
            AppLogger.log("VideoStrategyActivity", "checkUserAcceptVideoStrategy onSuccess response.flag:" + userVideoStrategyRe.flag);
            if (!userVideoStrategyRe.flag) {
                DialogUtils.openVipPage((Activity) this.activity.context);
                return;
            }
            VideoStrategyActivity videoStrategyActivity2 = this.activity;
            Objects.requireNonNull(videoStrategyActivity2);
            AVChatSoundPlayer.instance().stop();
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The camera surface, player, mask
            // and watch views appear, while the cover, answer row, hint and caller details are
            // removed.
            videoStrategyActivity2.binding.surfaceView.setVisibility(0);
            videoStrategyActivity2.binding.player.setVisibility(0);
            videoStrategyActivity2.binding.videoMask.setVisibility(0);
            videoStrategyActivity2.binding.flVideo.setVisibility(0);
            videoStrategyActivity2.binding.llWatch.setVisibility(0);
            videoStrategyActivity2.binding.ivWatchPulse.setVisibility(0);
            videoStrategyActivity2.binding.ivCover.setVisibility(8);
            videoStrategyActivity2.binding.llAnswer.setVisibility(8);
            videoStrategyActivity2.binding.tvHint.setVisibility(8);
            videoStrategyActivity2.binding.ivAvatar.setVisibility(8);
            videoStrategyActivity2.binding.tvName.setVisibility(8);
            videoStrategyActivity2.binding.llCaller.setVisibility(8);
            Glide.with(videoStrategyActivity2.context).asGif().load(DrawableRes.video_strategy_watch).into(videoStrategyActivity2.binding.ivWatchGif);
            // Any earlier timer and countdown are cancelled before new ones are created, so a
            // repeated success does not leave two countdowns ticking.
            Timer timer = videoStrategyActivity2.timer;
            if (timer != null) {
                timer.cancel();
            }
            TimerTask timerTask = videoStrategyActivity2.countdownTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
            videoStrategyActivity2.timer = new Timer();
            videoStrategyActivity2.countdownTask = videoStrategyActivity2.new CountdownTask();
            // The countdown first runs after 1000 ms and then every 1000 ms on the timer's own
            // thread.
            videoStrategyActivity2.timer.schedule(videoStrategyActivity2.countdownTask, 1000L, 1000L);
            AnimatorSet animatorSet = new AnimatorSet();
            // Both axes scale from 0.4 to 1.0 and back to 0.4 over 1800 ms, and a repeat count of
            // -1 repeats them without end, so the pulse image grows and shrinks evenly.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(videoStrategyActivity2.binding.ivWatchPulse, "scaleX", 0.4f, 1.0f, 0.4f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(videoStrategyActivity2.binding.ivWatchPulse, "scaleY", 0.4f, 1.0f, 0.4f);
            ofFloat.setRepeatCount(-1);
            ofFloat2.setRepeatCount(-1);
            animatorSet.setDuration(1800L);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.play(ofFloat).with(ofFloat2);
            animatorSet.start();
            videoStrategyActivity2.binding.player.startPlayLogic();
            // The view is reported with an empty Object body; AddStrategyNumberListener only logs
            // the outcome.
            ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/strategy/add", new Object(), Object.class, new AddStrategyNumberListener(this));
        }
    }
}
