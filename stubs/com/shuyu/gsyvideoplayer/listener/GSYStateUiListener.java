// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYStateUiListener). The method
// has an empty default here, as the app's one listener ignores the states.
package com.shuyu.gsyvideoplayer.listener;

/** Told each time a player view changes state (the GSYVideoView.CURRENT_STATE_* values). */
public interface GSYStateUiListener {
    default void onStateChanged(int state) {
    }
}
