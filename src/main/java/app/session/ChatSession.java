package app.session;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * One open chat: the screen's activity, the peer's session id and type, and the view that sends
 * and shows the session's messages (the chat fragment). The message list, the input panel and the
 * input actions all reach the screen through it.
 */
public class ChatSession {
    public final FragmentActivity activity;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final MessageView messageSender;

    /** exclusive is accepted for the callers' sake; one screen shows one session here. */
    public ChatSession(FragmentActivity activity, String sessionId, SessionTypeEnum sessionType,
                       MessageView messageSender, boolean exclusive) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.messageSender = messageSender;
    }
}
