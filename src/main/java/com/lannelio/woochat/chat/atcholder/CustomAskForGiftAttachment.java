package com.lannelio.woochat.chat.atcholder;

import org.json.JSONObject;

/**
 * The peer asks for a gift.
 */
public class CustomAskForGiftAttachment extends CustomAttachment {
    public CustomAskForGiftAttachment() {
        super(TYPE_ASK_FOR_GIFT);
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }
}
