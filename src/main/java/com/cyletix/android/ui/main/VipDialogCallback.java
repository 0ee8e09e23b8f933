/*
 * Recharge dialog callback: on confirm it tags the pending analytics source as "show_hi" and then
 * opens VipActivity from the host fragment's activity; cancel does nothing.
 */
package com.cyletix.android.ui.main;

import com.cyletix.android.ui.vip.VipActivity;

import app.analytics.AnalyticsReporter;
import app.dialog.RechargePopup;

public class VipDialogCallback implements RechargePopup.RechargeCallback {

    public final VideoFragment host;

    public VipDialogCallback(VideoFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        // The source is set before the activity is started.
        AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "show_hi";
        VipActivity.start(host.getActivity());
    }

    @Override
    public void onCancel() {

    }
}
