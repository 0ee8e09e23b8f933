/*
 * Decides whether the register screen's scroll view may take over a drag that begins on the wheel
 * picker. Down records the raw Y in activity.lastY and blocks interception; a move past
 * activity.touchSlop releases the drag to the scroll view only when the wheel is already at the
 * end in the drag direction; up always releases. This listener and the activity share lastY and
 * touchSlop.
 */
package app.register;

import android.view.MotionEvent;
import android.view.View;

import com.cyletix.android.ui.one_register.OneRegisterActivity;

import app.ui.binding.ActivityOneRegisterBinding;

public class RegisterTouchListener implements View.OnTouchListener {
    public final OneRegisterActivity activity;
    public RegisterTouchListener(OneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than down, move or up, such as cancel, falls to the last branch and
        // keeps interception blocked.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((ActivityOneRegisterBinding) activity.binding).scrollView.requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Example: lastY 500, touchSlop 8, rawY 520 gives a distance of 20, which is over 8
            // and positive; with the wheel on item 0 the scroll view may intercept. Moves within
            // the slop keep it blocked.
            if (Math.abs(event.getRawY() - activity.lastY) > activity.touchSlop) {
                float vDistance = event.getRawY() - activity.lastY;
                if (vDistance > 0 && ((ActivityOneRegisterBinding) activity.binding).wheelView.getCurrentItem() == 0) {
                    ((ActivityOneRegisterBinding) activity.binding).scrollView.requestDisallowInterceptTouchEvent(false);
                } else if (vDistance < 0 && ((ActivityOneRegisterBinding) activity.binding).wheelView.getCurrentItem() == ((ActivityOneRegisterBinding) activity.binding).wheelView.getItemsCount() - 1) {
                    ((ActivityOneRegisterBinding) activity.binding).scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    ((ActivityOneRegisterBinding) activity.binding).scrollView.requestDisallowInterceptTouchEvent(true);
                }
            } else {
                ((ActivityOneRegisterBinding) activity.binding).scrollView.requestDisallowInterceptTouchEvent(true);
            }

        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // lastY is set only on down, so every move is measured from where the touch started,
            // not from the previous move.
            activity.lastY = event.getRawY();
            ((ActivityOneRegisterBinding) activity.binding).scrollView.requestDisallowInterceptTouchEvent(true);

        } else {
            ((ActivityOneRegisterBinding) activity.binding).scrollView.requestDisallowInterceptTouchEvent(true);

        }
        // Returning false leaves the event unconsumed, so the touched view still gets it and the
        // wheel keeps scrolling.
        return false;
    }
}
