/*
 * Decides per touch event whether the wheel picker keeps the gesture or hands it to the
 * surrounding bottomScroll. On down it records the start Y in activity.lastTouchY and blocks
 * parent interception, and on up interception is allowed again. On move the parent may take over
 * only in two cases: the wheel is at its first item and the finger moves down, or it is at its
 * last item and the finger moves up.
 */
package app.login;

import android.view.MotionEvent;
import android.view.View;

import com.cyletix.android.ui.login.CompleteUserInfoActivity;

import app.ui.binding.WheelPickerBinding;

import java.util.Objects;

/**
 * Touch event interceptor for the wheel picker.
 * <p>
 * Controls whether the parent scroll container intercepts touch events
 * to allow wheel picker scrolling while preserving page scroll at boundaries.
 * </p>
 */
public class TouchInterceptListener implements View.OnTouchListener {

    public final CompleteUserInfoActivity activity;

    public TouchInterceptListener(CompleteUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WheelPickerBinding binding = (WheelPickerBinding) activity.binding;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.bottomScroll.requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // lastTouchY is only set on ACTION_DOWN, so movement is measured from the start of the
            // gesture, not from the previous move event.
            float distance = Math.abs(event.getRawY() - activity.lastTouchY);
            Objects.requireNonNull(activity);
            if (distance > 0.0F) {
                float delta = event.getRawY() - activity.lastTouchY;
                // Example: down at y=500, move to 540. The delta is 40, and with item 0 selected
                // the wheel cannot scroll further that way, so the page scroll may take over.
                if (delta > 0.0F && binding.wheelView.getCurrentItem() == 0) {
                    binding.bottomScroll.requestDisallowInterceptTouchEvent(false);
                } else if (delta < 0.0F && binding.wheelView.getCurrentItem()
                        == binding.wheelView.getItemsCount() - 1) {
                    binding.bottomScroll.requestDisallowInterceptTouchEvent(false);
                } else {
                    binding.bottomScroll.requestDisallowInterceptTouchEvent(true);
                }
            } else {
                binding.bottomScroll.requestDisallowInterceptTouchEvent(true);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.lastTouchY = event.getRawY();
            binding.bottomScroll.requestDisallowInterceptTouchEvent(true);
        } else {
            binding.bottomScroll.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false lets the wheel still handle the event itself.
        return false;
    }
}
