/*
 * Plays the animator_chat_gift animation on the activity's gift icon and keeps it looping. Each
 * round, the end listener posts a new runnable on the activity's shared handler, so no animator
 * object is carried from one round to the next.
 */
package com.cyletix.android.ui.userinfo;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;

import com.cyletix.android.R;

public class GiftAnimationRunnable implements Runnable {
    public final ItInfoActivity activity;

    public GiftAnimationRunnable(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A fresh AnimatorSet is inflated on every run, because each round is a new runnable
        // instance rather than a restart of this set.
        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.animator_chat_gift);
        animator.setTarget(activity.binding.ivGiftIcon);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Replays the animation a second later until the activity is destroyed
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!activity.isDestroyed()) {
                    // The delay is 1000 ms. Posting a new instance behaves the same as reposting
                    // this one, since the runnable holds no state besides the activity.
                    activity.handler.postDelayed(new GiftAnimationRunnable(activity), 1000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }
}
