// Stand-in for SVGAPlayer 2.x (com.opensource.svgaplayer.SVGACallback): the callbacks the app
// implements.
package com.opensource.svgaplayer;

/** Told about the play of an SVGAImageView, on the main thread. */
public interface SVGACallback {
    /** The last loop ended. */
    void onFinished();

    /** A loop ended and the next begins. */
    void onRepeat();

    /** A frame was drawn; percentage is the part of the loop played. */
    void onStep(int frame, double percentage);
}
