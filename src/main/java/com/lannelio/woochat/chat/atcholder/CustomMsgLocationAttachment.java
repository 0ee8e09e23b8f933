package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shared location.
 */
public class CustomMsgLocationAttachment extends CustomAttachment {
    private final String address;

    public CustomMsgLocationAttachment(String address) {
        super(TYPE_LOCATION);
        this.address = address;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("address", address);
    }
}
