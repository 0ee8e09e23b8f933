package com.lannelio.woochat.agora.activities;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the dimmed area around the open gift panel closes the panel.
 */
public class GiftLayoutTouchListener implements View.OnTouchListener {
    public final RtcVideoCallActivity activity;

    public GiftLayoutTouchListener(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.giftPanel != null) {
                activity.giftPanel.hide();
            }
            activity.viewBinding.flGiftLayout.setVisibility(View.GONE);
            activity.mGiftListener.onPanelHidden();
        }
        return true;
    }
}
