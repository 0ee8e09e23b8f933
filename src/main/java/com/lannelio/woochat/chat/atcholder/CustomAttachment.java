package com.lannelio.woochat.chat.atcholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's custom message attachments: a type code and the attachment's own data,
 * sent as {"type": type, "data": {...}}.
 */
public abstract class CustomAttachment implements MsgAttachment {
    public static final int TYPE_GIFT = 1;
    public static final int TYPE_CALL = 2;
    public static final int TYPE_PREVIEW_CALL = 3;
    public static final int TYPE_STRATEGY_PICTURE = 4;
    public static final int TYPE_CONSUME_PRI_PHOTO = 5;
    public static final int TYPE_QUESTION = 6;
    public static final int TYPE_ANSWER = 7;
    public static final int TYPE_ASK_FOR_GIFT = 8;
    public static final int TYPE_LOCATION = 9;
    public static final int TYPE_REPORT = 10;
    public static final int TYPE_SYSTEM = 11;

    private final int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    /** The type code, which the free-message check sends to the server. */
    public int getType() {
        return type;
    }

    /** The attachment's own fields. */
    protected abstract JSONObject packData() throws JSONException;

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("data", packData());
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
