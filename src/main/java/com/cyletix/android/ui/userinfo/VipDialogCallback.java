/*
 * Recharge dialog callback used by SayHiErrorObserver. On confirm it sets the analytics pending
 * source and opens the VIP screen; cancel does nothing.
 */
package com.cyletix.android.ui.userinfo;

import com.cyletix.android.ui.vip.VipActivity;

import app.analytics.AnalyticsReporter;
import app.dialog.RechargePopup;

public class VipDialogCallback implements RechargePopup.RechargeCallback {
    public final ItInfoActivity activity;

    public VipDialogCallback(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The pending source is set to "user_hi" before VipActivity starts, so it is already in
        // place when that screen opens.
        AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "user_hi";
        VipActivity.start(activity);
    }

    @Override
    public void onCancel() {
    }
}
