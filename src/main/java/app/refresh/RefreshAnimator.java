/*
 * Restarts a pull-down animation on a SmartRefreshLayout that is already Refreshing. Run cancels
 * any previous animator in N0, sets j to half the measured width, passes PullDownToRefresh to C0,
 * and animates from b to m0 times scale over duration milliseconds. Each frame is fed to C0 while
 * N0 and x0 are non-null. A normal end passes ReleaseToRefresh to C0 unless D0 already holds it,
 * then calls setStateRefreshing with the inverse of deferred; if x0 is null it passes None
 * instead.
 */
package app.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import interpolation.InterpolatorFactory;

public class RefreshAnimator implements Runnable {
    public final int duration;
    public final SmartRefreshLayout layout;
    public final boolean deferred;
    public final float scale;

    @Override
    public void run() {
        if (layout.E0 == RefreshState.Refreshing) {
            if (layout.N0 != null) {
                // The duration must be 0 before cancel, because cancel notifies the old animator's
                // listeners through onAnimationEnd, and that listener reads the duration at that
                // moment.
                layout.N0.setDuration(0);
                layout.N0.cancel();
                layout.N0 = null;
            }
            SmartRefreshLayout smartRefreshLayout = layout;
            smartRefreshLayout.j = smartRefreshLayout.getMeasuredWidth() / 2.0F;
            ((SmartRefreshLayout.k_2) layout.C0).c(RefreshState.PullDownToRefresh);
            // The target is truncated to int: m0 of 200 with scale 0.75 gives 150, and m0 of 100
            // with scale 0.333 gives 33.
            layout.N0 = ValueAnimator.ofInt(new int[]{layout.b, (int) (layout.m0 * scale)});
            layout.N0.setDuration((long) duration);
            layout.N0.setInterpolator(new InterpolatorFactory(0));
            layout.N0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (layout.N0 != null && layout.x0 != null) {
                        ((SmartRefreshLayout.k_2) layout.C0).b(((Integer) animation.getAnimatedValue()).intValue(), true);
                    }
                }
            });
            layout.N0.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A zero duration marks an animator that was cancelled on purpose
                    if (animation == null || animation.getDuration() != 0) {
                        layout.N0 = null;
                        if (layout.x0 != null) {
                            if (layout.D0 != RefreshState.ReleaseToRefresh) {
                                ((SmartRefreshLayout.k_2) layout.C0).c(RefreshState.ReleaseToRefresh);
                            }
                            layout.setStateRefreshing(!deferred);
                            return;
                        }
                        ((SmartRefreshLayout.k_2) layout.C0).c(RefreshState.None);
                    }
                }
            });
            layout.N0.start();
        }
    }

    public RefreshAnimator(SmartRefreshLayout layout, float scale, int duration, boolean deferred) {
        this.layout = layout;
        this.scale = scale;
        this.duration = duration;
        this.deferred = deferred;
    }
}
