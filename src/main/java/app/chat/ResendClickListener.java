/*
 * Click handler for the failure icon of a chat row; it passes outgoing messages to the adapter's
 * resend listener.
 */
package app.chat;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat2.MessageListPanel;

public class ResendClickListener implements View.OnClickListener {
    public final IMMessage message;
    public final MsgAdapter adapter;

    public ResendClickListener(MsgAdapter adapter, IMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The cast runs before the direction check, so the adapter's resendListener must be a
        // ResendCallback or null; a null listener throws only when a resend is actually attempted.
        MessageListPanel.ResendCallback resendListener = (MessageListPanel.ResendCallback) adapter.resendListener;
        if (message.getDirect() == MsgDirectionEnum.Out) {
            // A failed outgoing message is always resent. Other outgoing messages are resent
            // unless they carry a FileAttachment, and incoming messages are never resent.
            if (message.getStatus() == MsgStatusEnum.fail) {
                resendListener.resendMessage(message);
            } else {
                if (!(message.getAttachment() instanceof FileAttachment)) { //附件不在这发
                    resendListener.resendMessage(message);
                }
            }
        }
    }
}
