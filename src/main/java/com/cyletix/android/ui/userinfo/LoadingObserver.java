/*
 * Shows the activity's loading indicator whenever a request-start value arrives, such as the
 * UrlData posted by UserInfoRequestListener.onStart. The URL it carries is cast but not used.
 */
package com.cyletix.android.ui.userinfo;

import androidx.lifecycle.Observer;

import app.res2.StringIds;

import com.lannelio.woodata.entities.UrlData;

public class LoadingObserver implements Observer {
    public final ItInfoActivity activity;

    public LoadingObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        UrlData data = (UrlData) value;
        activity.showLoading(StringIds.str_loading);
    }
}
