// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener).
package com.shuyu.gsyvideoplayer.listener;

/** What a video manager tells the player view that plays through it, on the main thread. */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onCompletion();

    void onVideoPause();

    void onVideoResume();
}
