/*
 * Continues MessageSendUtils.send for text messages once TextTransformer answers. Both success and
 * failure go on to checkFreeAndSend, so a failed transform never blocks the send.
 */
package com.lannelio.woochat.chat.fragment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

import translate.TextTransformer;

public class TransformCallback implements TextTransformer.TransformCallback {
    public final MessageSendUtils utils;
    public final IMMessage message;

    public TransformCallback(MessageSendUtils utils, IMMessage message) {
        this.utils = utils;
        this.message = message;
    }

    @Override
    public void onTransformDone(String text) {
        AppLogger.log("TextTransformer", "onTransformDone:" + text);
        // The transformed text is stored under "transformContent" in the remote extension, and any
        // existing keys are kept. The message content itself is not changed.
        Map<String, Object> data = message.getRemoteExtension();
        if (null == data) {
            data = new HashMap<>();
        }
        data.put("transformContent", text);
        message.setRemoteExtension(data);

        // This only starts the asynchronous quota request, so onTransformed fires before that
        // request finishes.
        utils.checkFreeAndSend(message);

        if (utils.listener != null) {
            utils.listener.onTransformed();
        }
    }

    @Override
    public void onTransformFailed(String errorMsg) {
        AppLogger.log("TextTransformer", "onTransformFailed:" + errorMsg);
        // On failure, no transformContent is added and onTransformed is not called.
        utils.checkFreeAndSend(message);
    }
}
