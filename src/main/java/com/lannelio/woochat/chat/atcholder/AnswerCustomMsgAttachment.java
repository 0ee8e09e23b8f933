package com.lannelio.woochat.chat.atcholder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer chosen for a question message.
 */
public class AnswerCustomMsgAttachment extends CustomAttachment {
    private final String answer;
    private final String ids;

    public AnswerCustomMsgAttachment(String answer, String ids) {
        super(TYPE_ANSWER);
        this.answer = answer;
        this.ids = ids;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        return new JSONObject().put("answer", answer).put("ids", ids);
    }
}
