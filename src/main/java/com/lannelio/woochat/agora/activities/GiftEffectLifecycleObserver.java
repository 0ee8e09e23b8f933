/*
 * Defers a gift effect until the call screen is resumed. On ON_RESUME it plays the effect once and
 * removes itself; on ON_DESTROY it removes itself without playing, so each observer acts at most
 * once.
 */
package com.lannelio.woochat.agora.activities;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 等界面回到前台后再播放礼物特效
 */
public class GiftEffectLifecycleObserver implements LifecycleEventObserver {
    public final RtcVideoCallActivity activity;
    public final SVGAVideoEntity videoItem;

    public GiftEffectLifecycleObserver(RtcVideoCallActivity rtcVideoCallActivity, SVGAVideoEntity videoEntity) {
        this.activity = rtcVideoCallActivity;
        this.videoItem = videoEntity;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing on destroy keeps the observer from holding the activity after it is gone.
            owner.getLifecycle().removeObserver(this);
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            this.activity.playVideo(this.videoItem);
            owner.getLifecycle().removeObserver(this);
        }
    }
}
