/*
 * Makes the footer visible while an animation plays on it, then hides it and restores its scale,
 * alpha and base translation so that the next animation starts from neutral values. The running
 * flag is false during the animation and true after it.
 */
package com.lannelio.wooui.views;

import android.animation.Animator;
import android.view.View;

public class HideCAnimationListener implements Animator.AnimatorListener {

    public final QuickMatchView view;

    public HideCAnimationListener(QuickMatchView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.binding.footer.setScaleX(1.0f);
        view.binding.footer.setScaleY(1.0f);
        view.binding.footer.setTranslationX(view.baseTranslationX);
        view.binding.footer.setVisibility(View.GONE);
        // Alpha returns to 1 only after the footer is GONE, so the reset never shows on screen.
        view.binding.footer.setAlpha(1.0f);
        view.running = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animator animator) {
        view.binding.footer.setVisibility(View.VISIBLE);
        view.running = false;
    }
}
