package com.cyletix.android.ui.main;

import android.content.Context;

import android.content.Intent;

import app.core.VipManager;

/**
 * Opens the visitors screen that matches VIP status. Status 1 gets the recent visitors screen. Any
 * other status, or a failed status lookup, gets the plain visitors screen. Both are started by
 * class name (see MainMenuClickListener).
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
            MainMenuClickListener.open(context, new Intent(), "com.cyletix.android.ui.vip.RecentVisitorsActivity");
        } else {
            Context context = owner.getContext();
            MainMenuClickListener.open(context, new Intent(), "com.cyletix.android.ui.vip.VisitorsActivity");
        }
    }

    @Override
    public void onFailure3(Object obj) {
        Context context = owner.getContext();
        MainMenuClickListener.open(context, new Intent(), "com.cyletix.android.ui.vip.VisitorsActivity");
    }
}
