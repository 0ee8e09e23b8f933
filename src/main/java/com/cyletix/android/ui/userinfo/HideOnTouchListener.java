/*
 * Hides the touch tip as soon as the view it is attached to is touched.
 */
package com.cyletix.android.ui.userinfo;

import android.view.MotionEvent;
import android.view.View;

public class HideOnTouchListener implements View.OnTouchListener {
    public final ItInfoActivity activity;

    public HideOnTouchListener(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.binding.touchTip.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the view still handles its scrolls and
        // clicks normally.
        return false;
    }
}
