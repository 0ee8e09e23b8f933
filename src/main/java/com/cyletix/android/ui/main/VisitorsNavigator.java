package com.cyletix.android.ui.main;

import android.content.Context;

import com.cyletix.android.ui.vip.RecentVisitorsActivity;
import com.cyletix.android.ui.vip.VisitorsActivity;
import app.core.VipManager;
import pay.google.ActivityLauncher;

/**
 * Opens the visitors screen that matches VIP status. Status 1 gets the recent visitors screen. Any
 * other status, or a failed status lookup, gets the plain visitors screen.
 */
public class VisitorsNavigator implements VipManager.VipCallback {

    public final MineFragment owner;

    public VisitorsNavigator(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess3(Object obj, int vipStatus) {
        if (vipStatus == 1) {
            Context context = owner.getContext();
            ActivityLauncher.launchActivity(context, RecentVisitorsActivity.class);
        } else {
            Context context = owner.getContext();
            ActivityLauncher.launchActivity(context, VisitorsActivity.class);
        }
    }

    @Override
    public void onFailure3(Object obj) {
        Context context = owner.getContext();
        ActivityLauncher.launchActivity(context, VisitorsActivity.class);
    }
}
