// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * An attachment backed by a local file. Files never leave the process, so both sides of a
 * conversation refer to the same path.
 */
public class FileAttachment implements MsgAttachment {
    private final String path;
    private final String displayName;

    public FileAttachment(String path, String displayName) {
        this.path = path;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObject().toString();
    }

    JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("path", path);
            json.put("name", displayName);
            json.put("size", path == null ? 0 : new File(path).length());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
