package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video call invitation that comes with a preview video; always a video call.
 */
public class CustomPreviewNERTCMsgAttachment extends CustomAttachment {
    private final String videoID;
    private final String videoUrl;
    private final int duration;

    /** duration in seconds. */
    public CustomPreviewNERTCMsgAttachment(String videoID, String videoUrl, int duration) {
        super(TYPE_PREVIEW_CALL);
        this.videoID = videoID;
        this.videoUrl = videoUrl;
        this.duration = duration;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("videoID", videoID).put("videoUrl", videoUrl).put("duration", duration);
    }
}
