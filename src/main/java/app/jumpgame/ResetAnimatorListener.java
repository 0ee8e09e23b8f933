/*
 * An animator listener bound to a PlayLoadingView and a saved offset. On end or cancel, it writes
 * startY back into the success layout's translationY and makes the layout fully transparent, so
 * the next run starts from the same spot. Start and repeat events are ignored.
 */
package app.jumpgame;

import android.animation.Animator;

import com.lannelio.wooui.views.playloading.PlayLoadingView;

/**
 * Returns the gold hint to its start offset and hides it, whether the animation ends or is
 * cancelled.
 */
public class ResetAnimatorListener implements Animator.AnimatorListener {
    public final PlayLoadingView view;
    public final float startY;

    public ResetAnimatorListener(PlayLoadingView view, float startY) {
        this.view = view;
        this.startY = startY;
    }

    /**
     * For a cancel, the Animator framework also calls onAnimationEnd afterwards, so the same reset
     * simply runs twice.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        view.binding.addSuccessLayout.setTranslationY(startY);
        view.binding.addSuccessLayout.setAlpha(0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.binding.addSuccessLayout.setTranslationY(startY);
        view.binding.addSuccessLayout.setAlpha(0f);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
