/*
 * Clears the view's running flag when an animation starts and sets it again when it ends; the
 * cancel and repeat callbacks do nothing.
 */
package com.lannelio.wooui.views;

import android.animation.Animator;

public class AnimationFlagListener implements Animator.AnimatorListener {

    public final QuickMatchView view;

    public AnimationFlagListener(QuickMatchView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This also runs after a cancel, because Android calls end after cancel.
        view.running = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {
        view.running = false;
    }
}
