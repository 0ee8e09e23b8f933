package com.lannelio.woochat.chat.atcholder;

import com.lannelio.woodata.entities.Answer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A question with answer choices (Q&A card); the receiver answers by tapping a choice.
 */
public class CustomMsgQuestionAttachment extends CustomAttachment {
    private final String question;
    private final List<Answer> answers;

    public CustomMsgQuestionAttachment(String question, List<Answer> answers) {
        super(TYPE_QUESTION);
        this.question = question;
        this.answers = answers;
    }

    public String getQuestion() {
        return question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    @Override
    protected JSONObject packData() throws JSONException {
        JSONArray array = new JSONArray();
        if (answers != null) {
            for (Answer answer : answers) {
                array.put(new JSONObject().put("answer", answer.answer).put("ids", answer.ids));
            }
        }
        return new JSONObject().put("question", question).put("answers", array);
    }
}
