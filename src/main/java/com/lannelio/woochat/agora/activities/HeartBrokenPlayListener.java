package com.lannelio.woochat.agora.activities;

import com.lannelio.wooui.views.MyGifView;

/**
 * A rejected match call closes once the heart-broken animation has played.
 */
public class HeartBrokenPlayListener implements MyGifView.GifListener {
    public final RtcVideoCallActivity activity;

    public HeartBrokenPlayListener(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayEnd() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
