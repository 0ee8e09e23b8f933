/*
 * Warms Glide's cache with pay-list icons: on success each item's icon URL is preloaded with
 * DiskCacheStrategy.ALL, tied to the activity's lifecycle through Glide.with. A null list does
 * nothing, and the start, failure and finish callbacks are ignored.
 */
package com.cyletix.android.ui.main;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannelio.woodata.entities.response.PayListRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.List;

public class PayIconLoader implements HttpResponeListener {

    public final MainActivity activity;

    public PayIconLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListener
    public void onStart(String str) {
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListener
    public void onSuccess(String str, Object obj) {
        // The result must be a list of PayListRe; icons are requested in list order, one Glide
        // request per item.
        List<PayListRe> list = (List) obj;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MainActivity mainActivity = this.activity;
                String str2 = list.get(i).icon;
                // preload() loads at the original size into a target that is not displayed.
                Glide.with(mainActivity).load(str2).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
            }
        }
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListener
    public void onFailure(String str, int code, Throwable th) {
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListener
    public void onFinished() {
    }
}
