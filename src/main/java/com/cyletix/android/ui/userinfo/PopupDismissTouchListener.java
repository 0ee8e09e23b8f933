/*
 * Closes the gift panel and hides its mask when the mask is touched, reaching the activity through
 * the ItInfoObserver holder.
 */
package com.cyletix.android.ui.userinfo;

import android.view.MotionEvent;
import android.view.View;

public class PopupDismissTouchListener implements View.OnTouchListener {
    public final ItInfoObserver holder;

    public PopupDismissTouchListener(ItInfoObserver holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ItInfoActivity activity = holder.activity;
        activity.binding.giftPanelMask.setVisibility(View.GONE);
        activity.giftPanel.hide();
        // Returning true consumes the touch, so it does not reach the views under the mask.
        return true;
    }
}
