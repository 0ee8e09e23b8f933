package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gift sent in the chat.
 */
public class CustomMsgSendGiftAttachment extends CustomAttachment {
    private final String giftName;
    private final String giftUrl;
    private final String giftDesc;
    private final String dynamicEffects;

    /** dynamicEffects: the gift's animation file, or null. */
    public CustomMsgSendGiftAttachment(String giftName, String giftUrl, String giftDesc, String dynamicEffects) {
        super(TYPE_GIFT);
        this.giftName = giftName;
        this.giftUrl = giftUrl;
        this.giftDesc = giftDesc;
        this.dynamicEffects = dynamicEffects;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public String getDynamicEffects() {
        return dynamicEffects;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("giftName", giftName).put("giftUrl", giftUrl).put("giftDesc", giftDesc)
                .put("dynamicEffects", dynamicEffects);
    }

    @Override
    public String toString() {
        return "gift " + giftName;
    }
}
