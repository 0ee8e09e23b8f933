// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

/**
 * Creates outgoing messages from the logged-in account. sessionId is the receiver's account for
 * P2P messages.
 */
public class MessageBuilder {

    private static IMMessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        return new IMMessageImpl(UUID.randomUUID().toString(), sessionId, sessionType, msgType,
                NIMClient.getCurrentAccount());
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(new ImageAttachment(file.getPath(), displayName));
        return message;
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               long duration) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.audio);
        message.setAttachment(new AudioAttachment(file.getPath(), file.getName(), duration));
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType,
                                                MsgAttachment attachment) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createNrtcNetcallMessage(String sessionId, SessionTypeEnum sessionType,
                                                     NetCallAttachment attachment) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.nrtc_netcall);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return create(sessionId, sessionType, MsgTypeEnum.tip);
    }

    /**
     * A message with no content and an empty uuid, used only as a query anchor. A time of 0 or
     * less stands for "now".
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessageImpl message = new IMMessageImpl("", sessionId, sessionType, MsgTypeEnum.undef,
                NIMClient.getCurrentAccount());
        message.setTime(time);
        return message;
    }

    /**
     * A new message from the logged-in account to another session with the same type, content,
     * attachment and remote extension. The local extension is not carried over.
     */
    public static IMMessage createForwardMessage(IMMessage source, String sessionId, SessionTypeEnum sessionType) {
        IMMessageImpl message = create(sessionId, sessionType, source.getMsgType());
        message.setContent(source.getContent());
        message.setAttachment(source.getAttachment());
        if (source.getRemoteExtension() != null) {
            message.setRemoteExtension(new HashMap<>(source.getRemoteExtension()));
        }
        return message;
    }
}
