/*
 * Recharge dialog callback for the profile screen. It starts DiamondActivity from the held
 * activity when the user confirms and does nothing on cancel.
 */
package com.cyletix.android.ui.userinfo;

import com.cyletix.android.ui.vip.DiamondActivity;

import app.dialog.RechargePopup;

public class DiamondDialogCallback implements RechargePopup.RechargeCallback {
    public final ItInfoActivity activity;

    public DiamondDialogCallback(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DiamondActivity.start(activity);
    }

    @Override
    public void onCancel() {
    }
}
