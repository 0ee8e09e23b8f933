/*
 * Fills the guide popup held by the activity's popupHelper with the title, content and user list,
 * then shows it centred over the activity and pulses its commit button. It only shows the popup
 * when the activity window is attached and the activity is alive. The pulse animation stops once
 * the commit view leaves the window.
 */
package com.cyletix.android.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;

import app.dialog.RegisterGuidePopup;
import com.lannelio.woodata.entities.response.RegisterGuideRe;

public class RegisterGuideObserver implements Observer<RegisterGuideRe> {
    public final MainActivity activity;

    public RegisterGuideObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(RegisterGuideRe registerGuideRe) {
        if (registerGuideRe != null) {
            RegisterGuidePopup popup = activity.popupHelper;
            popup.contentView.setText(registerGuideRe.content);
            popup.titleView.setText(registerGuideRe.title);
            popup.adapter.setList(registerGuideRe.users);
            // A null window token means the decor view is not yet attached, and showing a popup
            // without one fails, so the data is applied but nothing is shown.
            if (popup.activity.getWindow().getDecorView().getRootView().getWindowToken() != null) {
                PopupWindow popupWindow = popup.popupWindow;
                // Skipped when the popup is already showing, so repeated emissions do not show it
                // again, or when the activity is destroyed.
                if (popupWindow != null && !popupWindow.isShowing() && !popup.activity.isDestroyed()) {
                    popup.popupWindow.update();
                    popup.popupWindow.showAtLocation(popup.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    final AnimatorSet animatorSet = new AnimatorSet();
                    if (!animatorSet.isRunning()) {
                        // Each axis steps 1, 0.9, 1, 0.9, 1 over the 3000 ms duration; with linear
                        // timing that gives two 750 ms shrink-and-return pulses per cycle,
                        // repeated without end.
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(popup.commitView, "scaleX", 1f, 0.9f, 1f, 0.9f, 1f);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(popup.commitView, "scaleY", 1f, 0.9f, 1f, 0.9f, 1f);
                        animator1.setRepeatCount(ObjectAnimator.INFINITE);
                        animator2.setRepeatCount(ObjectAnimator.INFINITE);
                        animator2.setRepeatMode(ObjectAnimator.RESTART);
                        animator1.setRepeatMode(ObjectAnimator.RESTART);
                        animatorSet.play(animator1).with(animator2);
                        animatorSet.setDuration(3000);
                        animatorSet.setInterpolator(new LinearInterpolator());
                        animatorSet.start();
                        // The infinite animation would otherwise keep running after the popup
                        // closes; the listener cancels it on detach and removes itself so it acts
                        // only once.
                        popup.commitView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                animatorSet.cancel();
                                v.removeOnAttachStateChangeListener(this);
                            }
                        });
                    }
                }
            }
        }
    }
}
