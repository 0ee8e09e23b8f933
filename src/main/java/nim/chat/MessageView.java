/*
 * Interface a chat screen implements to react to sending, upload progress, clearing, scrolling,
 * refresh and load-state changes in a session.
 */
package nim.chat;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageView {

    void onMessageSent(IMMessage message);

    void onSendProgress(int progress);

    public void onClearMessages();

    void onScrollToBottom();

    boolean isMessageRemovable(IMMessage message);

    void onRefresh();

    void onLoadStateChanged(int st);
}
