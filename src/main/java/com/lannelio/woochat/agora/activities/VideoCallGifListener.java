/*
 * GIF listener tied to the video call screen. It stores the activity and defines no callbacks of
 * its own.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.wooui.views.MyGifView;

public class VideoCallGifListener implements MyGifView.GifListener {
    public final RtcVideoCallActivity activity;

    public VideoCallGifListener(RtcVideoCallActivity activity) {
        this.activity = activity;
    }
}
