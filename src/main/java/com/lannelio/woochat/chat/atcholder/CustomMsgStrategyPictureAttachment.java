package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A private photo: shown blurred until the receiver pays diamonds to unlock it.
 */
public class CustomMsgStrategyPictureAttachment extends CustomAttachment {
    private final String photoId;
    private final String thumbUrl;

    /** photoId: the server's photo id (a number); thumbUrl: the blurred preview. */
    public CustomMsgStrategyPictureAttachment(String photoId, String thumbUrl) {
        super(TYPE_STRATEGY_PICTURE);
        this.photoId = photoId;
        this.thumbUrl = thumbUrl;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("photoId", photoId).put("thumbUrl", thumbUrl);
    }
}
