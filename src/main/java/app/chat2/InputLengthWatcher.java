/*
 * Watches the chat input field. After each edit it refreshes the send button, trims text before
 * the cursor until a weighted length fits 5000, and may send a typing notification. While trimming
 * it detaches itself and then reattaches and restores the cursor. The typing notification is a NIM
 * custom notification with JSON id 1001 and showTime 3, sent without push or unread count, and the
 * panel's typingTime limits it to one every two seconds.
 */
package app.chat2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;


import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class InputLengthWatcher implements TextWatcher {

    public final ChatInputPanel panel;

    public InputLengthWatcher(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ChatInputPanel chatInputPanel = this.panel;
        chatInputPanel.updateSendButton(chatInputPanel.binding.inputArea.jumpLandIcon.inputField);
        int selectionEnd = this.panel.binding.inputArea.jumpLandIcon.inputField.getSelectionEnd();
        // Detached first so that editable.delete below does not call back into this watcher while
        // it is still trimming.
        this.panel.binding.inputArea.jumpLandIcon.inputField.removeTextChangedListener(this);
        // Delete characters before the cursor until the weighted length (non-ASCII counts twice) fits the limit
        while (true) {
            String text = editable.toString();
            int length;
            if (TextUtils.isEmpty(text)) {
                length = 0;
            } else {
                length = 0;
                for (int index = 0; index < text.length(); index++) {
                    char charAt = text.charAt(index);
                    // Characters 1 to 126 weigh one, and all others weigh two, including NUL, DEL
                    // and each half of a surrogate pair; for example, "ab" plus one Chinese
                    // character weighs 4.
                    if (charAt > '\0' && charAt < '\u007f') {
                        length++;
                    } else {
                        length += 2;
                    }
                }
            }
            // Stops once the text fits or the cursor reaches the start, and text after the cursor
            // is never deleted.
            if (length <= 5000 || selectionEnd <= 0) {
                break;
            }
            // Deletes one char per pass and recounts the whole text; for example, with the cursor
            // at 10 it deletes index 9 and moves the cursor to 9.
            int start = selectionEnd - 1;
            editable.delete(start, selectionEnd);
            selectionEnd = start;
        }
        // Restores the cursor where trimming stopped, which is the original selection end if
        // nothing was deleted.
        this.panel.binding.inputArea.jumpLandIcon.inputField.setSelection(selectionEnd);
        this.panel.binding.inputArea.jumpLandIcon.inputField.addTextChangedListener(this);
        // Empty text counts as no typing, so no notification is sent.
        if (this.panel.binding.inputArea.jumpLandIcon.inputField.getText().toString().length() > 0) {
            ChatInputPanel inputPanel = this.panel;
            // Send a typing notification at most once every two seconds
            if (System.currentTimeMillis() - inputPanel.typingTime > 2000L) {
                inputPanel.typingTime = System.currentTimeMillis();
                CustomNotification notification = new CustomNotification();
                notification.setSessionId(inputPanel.sessionInfo.sessionId);
                notification.setSessionType(inputPanel.sessionInfo.sessionType);
                CustomNotificationConfig config = new CustomNotificationConfig();
                config.enablePush = false;
                config.enableUnreadCount = false;
                notification.setConfig(config);
                // Delivered only to users online now, with the config above keeping it out of push
                // and unread counts.
                notification.setSendToOnlineUserOnly(true);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", "1001");
                    JSONObject data = new JSONObject();
                    data.put("showTime", 3);
                    jsonObject.put("data", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notification.setContent(jsonObject.toString());
                NIMClient.getService(MsgService.class).sendCustomNotification(notification);
            }
        }
    }
}
