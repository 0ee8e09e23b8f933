package com.cyletix.android.ui.userinfo;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lannelio.woodata.entities.UrlData;

/**
 * Swaps the empty placeholder for the profile content once a request starts.
 */
public class ShowContentObserver implements Observer {
    public final ItInfoActivity activity;

    public ShowContentObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        UrlData data = (UrlData) value;
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.emptyView.setVisibility(View.GONE);
    }
}
