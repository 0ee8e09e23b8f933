package com.cyletix.android.ui.userinfo;

import android.view.View;

/**
 * Opens the gift panel with its mask, but only if the panel exists; otherwise the click is
 * ignored.
 */
public class ShowPopupClickListener implements View.OnClickListener {
    public final ItInfoObserver holder;

    public ShowPopupClickListener(ItInfoObserver holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ItInfoActivity activity = holder.activity;
        if (activity.giftPanel != null) {
            activity.binding.giftPanelMask.setVisibility(View.VISIBLE);
            activity.giftPanel.show();
        }
    }
}
