/*
 * Holds the fixed parameters of one chat: the hosting activity, the session id and type, and the
 * MessageView that receives its message events.
 */
package nim.chat;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatSession {

    public final SessionTypeEnum sessionType;
    public final FragmentActivity activity;
    public final MessageView listener;
    public final String sessionId;


    public ChatSession(FragmentActivity activity, String sessionId, SessionTypeEnum sessionType, MessageView listener, boolean isExclusive) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.listener = listener;
    }


}
