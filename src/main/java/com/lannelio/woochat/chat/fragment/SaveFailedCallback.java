/*
 * Finishes queryMessage's uuid lookup. The message is always marked failed, but it is only written
 * locally when the lookup did not return code 200 or found no message. The listener then gets
 * onSendFinished followed by onSendFailed.
 */
package com.lannelio.woochat.chat.fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class SaveFailedCallback extends RequestCallbackWrapper {
    public final MessageSendUtils utils;
    public final IMMessage message;

    public SaveFailedCallback(MessageSendUtils utils, IMMessage message) {
        this.utils = utils;
        this.message = message;
    }

    @Override
    public void onResult(int i, Object o, Throwable throwable) {
        List<IMMessage> messages = (List<IMMessage>) o;
        message.setStatus(MsgStatusEnum.fail);
        // For example, code 200 with one match skips the save; the in-memory status is still set
        // to fail.
        if (i != 200 || messages == null || messages.size() == 0) {
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, System.currentTimeMillis());
        }
        if (utils.listener != null) {
            utils.listener.onSendFinished();
            utils.listener.onSendFailed();
        }
    }
}
