package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call record or call invitation shown in the chat; tapping it calls back.
 */
public class CustomNERTCMsgAttachment extends CustomAttachment {
    /** Call type of a voice call; any other value is a video call. */
    public static final int CALL_TYPE_AUDIO = 1;

    private final int callType;
    private final long duration;
    private final boolean needDelayShow;

    /** duration in seconds; needDelayShow keeps the record hidden (draft) when it arrives. */
    public CustomNERTCMsgAttachment(int callType, long duration, boolean needDelayShow) {
        super(TYPE_CALL);
        this.callType = callType;
        this.duration = duration;
        this.needDelayShow = needDelayShow;
    }

    public int getCallType() {
        return callType;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isNeedDelayShow() {
        return needDelayShow;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("callType", callType).put("duration", duration)
                .put("needDelayShow", needDelayShow);
    }
}
