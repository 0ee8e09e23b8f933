// Plain stand-in for the Agora RTC SDK 3.x (io.agora.rtc.video.VideoCanvas).
package io.agora.rtc.video;

import android.view.View;

/**
 * Where a user's video is drawn: a view, a render mode and the user's uid.
 */
public class VideoCanvas {
    public final View view;
    public final int renderMode;
    public final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
