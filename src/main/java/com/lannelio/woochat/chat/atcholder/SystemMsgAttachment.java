package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A system notice; show type "2" is also shown as a notification with the icon.
 */
public class SystemMsgAttachment extends CustomAttachment {
    private final String showType;
    private final String icon;
    private final String content;

    public SystemMsgAttachment(String showType, String icon, String content) {
        super(TYPE_SYSTEM);
        this.showType = showType;
        this.icon = icon;
        this.content = content;
    }

    public String getShowType() {
        return showType;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("showType", showType).put("icon", icon).put("content", content);
    }

    /** The notice's text. */
    @Override
    public String toString() {
        return content;
    }
}
