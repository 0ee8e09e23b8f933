package com.lannelio.woochat.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * This user's side of a call: the RTC uid (the user id) and IM account it calls with, and the
 * encoding the video call screen applies before joining.
 */
public class CallConfig {
    public VideoEncoderConfiguration.VideoDimensions dimensions =
            new VideoEncoderConfiguration.VideoDimensions(640, 360);
    public VideoEncoderConfiguration.FRAME_RATE frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    public VideoEncoderConfiguration.ORIENTATION_MODE orientationMode =
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
    public VideoEncoderConfiguration.DEGRADATION_PREFERENCE degradationPrefer =
            VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;
    /** The signed-in user's id, 0 when nobody is signed in. */
    public int uid;
    /** The signed-in user's IM account. */
    public String account;
}
