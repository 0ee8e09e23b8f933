// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    /** duration in milliseconds. */
    public AudioAttachment(String path, String displayName, long duration) {
        super(path, displayName);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = toJsonObject();
        try {
            json.put("dur", duration);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
