package app.dispatch2;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.WebDialog;

/**
 * Requests focus for a touched view that doesn't have it yet.
 */
public final class FocusOnTouchListener implements View.OnTouchListener {
    /**
     * The listener keeps no state, so one shared instance can serve every view.
     */
    public static final FocusOnTouchListener INSTANCE = new FocusOnTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WebDialog.b_2 webDialogState = WebDialog.m;
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

}
