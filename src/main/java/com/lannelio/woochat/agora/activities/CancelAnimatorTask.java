/*
 * When run, stops the animator of the video call screen's calling view. It does nothing if that
 * animator has not been created.
 */
package com.lannelio.woochat.agora.activities;

import android.animation.ObjectAnimator;

public class CancelAnimatorTask implements Runnable {
    public final RtcVideoCallActivity activity;

    public CancelAnimatorTask(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator animator = activity.binding.callingView.animator;
        if (animator != null) {
            animator.cancel();
        }
    }
}
