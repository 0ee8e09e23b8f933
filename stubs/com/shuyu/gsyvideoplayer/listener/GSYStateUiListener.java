// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYStateUiListener).
package com.shuyu.gsyvideoplayer.listener;

/** Told each time a player view changes state (the GSYVideoView.CURRENT_STATE_* values). */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
