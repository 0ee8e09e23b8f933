package app.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message's translation changed (local extension translate_state / translate_content); the chat
 * redraws its row.
 */
public class MessageTranslateEvent {
    public final IMMessage message;

    public MessageTranslateEvent(IMMessage message) {
        this.message = message;
    }
}
