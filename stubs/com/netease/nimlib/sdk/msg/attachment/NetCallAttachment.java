// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record of a call in the chat history: the channel type value and how the call ended.
 */
public class NetCallAttachment implements MsgAttachment {
    private final int type;
    private final int status;

    private NetCallAttachment(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("status", status);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static class NetCallAttachmentBuilder {
        private int type;
        private int status;

        public NetCallAttachmentBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public NetCallAttachmentBuilder withStatus(int status) {
            this.status = status;
            return this;
        }

        public NetCallAttachment build() {
            return new NetCallAttachment(type, status);
        }
    }
}
