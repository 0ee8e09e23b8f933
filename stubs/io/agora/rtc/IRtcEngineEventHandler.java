// Plain stand-in for the Agora RTC SDK 3.x (io.agora.rtc.IRtcEngineEventHandler).
package io.agora.rtc;

/**
 * Receives the engine's events on the main thread. Every method does nothing unless overridden.
 */
public abstract class IRtcEngineEventHandler {

    /** Statistics of a call; the stand-in measures none. */
    public static class RtcStats {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    /** A remote user joined; elapsed is milliseconds since this side joined. */
    public void onUserJoined(int uid, int elapsed) {
    }

    /** A remote user left; reason 0 means the user quit. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }
}
