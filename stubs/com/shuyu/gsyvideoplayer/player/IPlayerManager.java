// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.IPlayerManager): the members the
// stand-in manager uses.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

/** A media player engine behind a video manager. */
public interface IPlayerManager {

    /** What the engine reports, on the main thread. */
    interface Callback {
        void onPrepared();

        void onCompletion();
    }

    void prepare(Context context, String url, boolean looping, boolean mute, Callback callback);

    void start();

    void pause();

    void setMute(boolean mute);

    void release();
}
