/*
 * Observer that casts each incoming value to UrlData and takes no action; the activity argument is
 * unused.
 */
package com.cyletix.android.ui.userinfo;

import androidx.lifecycle.Observer;

import com.lannelio.woodata.entities.UrlData;

public class NoOpUrlDataObserver implements Observer {
    public NoOpUrlDataObserver(ItInfoActivity activity) {
    }

    @Override
    public void onChanged(Object value) {
        UrlData data = (UrlData) value;
    }
}
