/*
 * Recharge dialog callback for a VideoFragment: confirming opens DiamondActivity from the
 * fragment's current activity, and cancelling does nothing.
 */
package com.cyletix.android.ui.main;

import com.cyletix.android.ui.vip.DiamondActivity;

import app.dialog.RechargePopup;

public class DiamondDialogCallback implements RechargePopup.RechargeCallback {

    public final VideoFragment host;

    public DiamondDialogCallback(VideoFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        DiamondActivity.start(host.getActivity());
    }

    @Override
    public void onCancel() {

    }
}
