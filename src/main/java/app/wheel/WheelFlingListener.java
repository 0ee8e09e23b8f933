/*
 * Turns a fling gesture on a WheelView into repeated scroll steps. onFling first calls the wheel's
 * a method, then schedules a FlingScrollTask carrying the vertical velocity through
 * h.scheduleWithFixedDelay, stores the returned handle in i, and returns true to consume the
 * event.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import fling.FlingScrollTask;

import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheel;

    public WheelFlingListener(WheelView wheelView) {
        wheel = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheelView = wheel;
        wheelView.a();
        // Keep scrolling the wheel every 5 ms with the vertical fling velocity
        wheelView.i = wheelView.h.scheduleWithFixedDelay(new FlingScrollTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}
