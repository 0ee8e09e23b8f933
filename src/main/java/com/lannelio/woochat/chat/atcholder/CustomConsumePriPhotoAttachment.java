package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the photo's sender that a private photo was unlocked; not shown in the chat.
 */
public class CustomConsumePriPhotoAttachment extends CustomAttachment {
    private final String msgUuid;
    private final int score;
    private final int stone;

    /** msgUuid: the photo message; score gained and diamonds (stone) spent. */
    public CustomConsumePriPhotoAttachment(String msgUuid, int score, int stone) {
        super(TYPE_CONSUME_PRI_PHOTO);
        this.msgUuid = msgUuid;
        this.score = score;
        this.stone = stone;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("msgUuid", msgUuid).put("score", score).put("stone", stone);
    }
}
