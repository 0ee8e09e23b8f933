// Stand-in for SVGAPlayer 2.x (com.opensource.svgaplayer.SVGAParser): reads nothing from the URL
// and hands back an animation with no frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/** Decodes SVGA animations. */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told when a decoded animation starts playing; the stand-in never calls it. */
    public interface PlayCallback {
    }

    public SVGAParser(Context context) {
    }

    /** Reports an empty animation on the main thread; the URL is not fetched. */
    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}
