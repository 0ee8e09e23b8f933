// Plain stand-in for the Agora RTC SDK 3.x (io.agora.rtc.RtcEngine).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

/**
 * The RTC engine without media or network. Joining and leaving a channel are reported to the
 * event handler on the main thread; no audio or video flows, and views stay blank. A remote user
 * appears only through the test hook {@link #simulateRemoteUser(int, boolean)}.
 */
public class RtcEngine {
    /** Agora's ERR_INVALID_ARGUMENT and ERR_JOIN_CHANNEL_REJECTED. */
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine instance;

    private IRtcEngineEventHandler handler;
    /** The channel joined, or null. */
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** There is one engine; creating it again hands it the new event handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        } else {
            instance.handler = handler;
        }
        return instance;
    }

    /** Drops the engine without further events. */
    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Joins the channel; a uid of 0 gets a random one, as the SDK assigns. Fails while already in
     * a channel.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        int uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        channel = channelName;
        joinedAt = SystemClock.elapsedRealtime();
        IRtcEngineEventHandler h = handler;
        post(() -> h.onJoinChannelSuccess(channelName, uid, 0));
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            IRtcEngineEventHandler h = handler;
            post(() -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /**
     * Test hook of the stand-in: reports a remote user joining (joined true) or leaving (reason 0,
     * quit) the engine's current channel, on the main thread. Returns false when there is no
     * engine in a channel.
     */
    public static synchronized boolean simulateRemoteUser(int uid, boolean joined) {
        RtcEngine engine = instance;
        if (engine == null || engine.channel == null) {
            return false;
        }
        IRtcEngineEventHandler h = engine.handler;
        int elapsed = (int) (SystemClock.elapsedRealtime() - engine.joinedAt);
        post(() -> {
            if (joined) {
                h.onUserJoined(uid, elapsed);
            } else {
                h.onUserOffline(uid, 0);
            }
        });
        return true;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
