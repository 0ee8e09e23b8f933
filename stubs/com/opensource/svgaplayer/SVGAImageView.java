// Stand-in for SVGAPlayer 2.x (com.opensource.svgaplayer.SVGAImageView): an image view whose
// animations have no frames, so a play ends at once.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Plays the SVGADrawable it holds, loops times. */
public class SVGAImageView extends ImageView {
    private int loops;
    private SVGACallback callback;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** With no frames to show, every loop ends at once; the callback hears it on the main thread. */
    public void startAnimation() {
        post(() -> {
            if (callback == null) {
                return;
            }
            for (int i = 1; i < loops; i++) {
                callback.onRepeat();
            }
            callback.onFinished();
        });
    }
}
