/*
 * Shows MineFragment's VIP badge and expiry time when the reported status is 1 and hides them for
 * any other status; a failed lookup leaves the views as they were.
 */
package com.cyletix.android.ui.main;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.MineBinding;
import app.core.VipManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeDisplayListener implements VipManager.VipCallback {

    public final MineFragment owner;

    public TimeDisplayListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess3(Object obj, int vipStatus) {
        // Other statuses remove the container with GONE but only hide the icon with INVISIBLE, so
        // the icon keeps its space.
        if (vipStatus == 1) {
            ((MineBinding) owner.binding).vipContainer.setVisibility(View.VISIBLE);
            ((MineBinding) owner.binding).vipIcon.setVisibility(View.VISIBLE);
            TextView expireTimeView = ((MineBinding) owner.binding).expireTimeView;
            // The expiry comes from the VipManager singleton, not from the callback arguments, and
            // is read as epoch milliseconds; for example, 0 formats as 1970-01-01 00:00 in UTC.
            long expireTime = VipManager.VipHolder.instance.vipExpireTime;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(expireTime);
            format.setTimeZone(TimeZone.getDefault());
            expireTimeView.setText(format.format(Long.valueOf(date.getTime())));
        } else {
            ((MineBinding) owner.binding).vipContainer.setVisibility(View.GONE);
            ((MineBinding) owner.binding).vipIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailure3(Object obj) {
    }
}
