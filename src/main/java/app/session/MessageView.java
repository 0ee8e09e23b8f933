package app.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the chat's panels ask of the chat screen.
 */
public interface MessageView {
    /** Closes the loading dialog. */
    void dismissLoading();

    /** Shows a message that was only stored locally, if it belongs to this chat. */
    void appendLocalMessage(IMMessage message);

    /** Sends the message through the free-message check; true once it is on its way. */
    boolean sendMessage(IMMessage message);

    /** A locked private photo was tapped. */
    void promptPrivatePhoto(IMMessage message);

    /** The VIP state: 1 VIP, anything else not. */
    void setChatMode(int mode);

    void scrollToBottom();

    /** Shows the loading dialog with the string resource tips (0 or less: the default text). */
    void showLoading(int tips);

    /** Folds away the input panels (emoji, gift, actions, keyboard). */
    void hideLoading();

    /** Shows the string resource resId while an action is under way. */
    void showText(int resId);
}
