// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.media.player;

/** Playback events, on the main thread. */
public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    /** Playback was stopped before its end. */
    void onInterrupt();

    void onError(String error);
}
