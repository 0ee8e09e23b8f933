package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.response.PayListRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.List;

/**
 * Prefetches each pay option's icon into Glide's cache so it appears at once later. Nothing is
 * displayed here. A null list is ignored, and failures are silent.
 */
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
        List<PayListRe> list = (List) obj;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MainActivity mainActivity = this.activity;
                String str2 = list.get(i).icon;
                com.bumptech.glide.g_2 requestBuilder = ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(mainActivity).d().f(e3.e_2.b))
                        .G(str2);
                com.bumptech.glide.h_2 requestManager = requestBuilder.B;
                // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so each image is
                // loaded at full size into a target that is not displayed.
                requestBuilder.D(new v3.f_2<>(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE), null, requestBuilder, y3.e_2.a);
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
