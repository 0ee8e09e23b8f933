/*
 * Runs a message through a chain of asynchronous steps: a customization gate, then text
 * transformation, then the server's free-message answer. From there it goes either to
 * AnchorBindCheckCallback or to a uuid lookup that SaveFailedCallback finishes. Quota callbacks
 * are kept in the shared ChatCallbackRegistry, keyed by this instance's toString(), and
 * FreeMsgListener is told that key. The static helpers talk to the NIM MsgService directly, need
 * no instance, and share the static pendingUuids list.
 */
package com.lannelio.woochat.chat.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.AnalyticsReporter;

import app.chat2.AnchorBindCheckCallback;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.chat.atcholder.AnswerCustomMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomAttachment;
import com.lannelio.woochat.chat.http.SessionCustomization;
import com.lannelio.woodata.entities.request.GetBindAuchorReq;
import com.lannelio.woodata.entities.request.GetFreeMsgReq;
import com.lannelio.woodata.entities.response.FreeMsgNumRe;
import com.lannelio.woodata.event.OnSaveMsgEvent;

import mellalor.ChatConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;

import app.core.ChatCallbackRegistry;
import app.core.FreeMsgListener;

import translate.TextTransformer;

/**
 * Sends chat messages through a free-message quota check, with text first passed through
 * TextTransformer, and drops pending quota callbacks when the owner is destroyed.
 */
public class MessageSendUtils implements LifecycleEventObserver {

    /**
     * send calls onMessageSent. TransformCallback calls onTransformed. SaveFailedCallback calls
     * onSendFinished and then onSendFailed. getUserId supplies the recipient id for the quota
     * request.
     */
    public interface SendListener {
        void onMessageSent(IMMessage message);

        long getUserId();

        void onSendFailed();

        void onSendFinished();

        void onTransformed();
    }

    /**
     * Static, so it is shared by all instances; sendMessage adds the uuid of each message sent
     * while the session had no recent contact.
     */
    public static List<String> pendingUuids = new ArrayList<>();

    public SendListener listener;
    public SessionCustomization customization;
    public String language;
    public LifecycleOwner owner;

    /**
     * The customization is read once from ChatConfig here, so later changes there are not seen.
     * Registering as an observer lets ON_DESTROY clear this instance's quota callbacks.
     */
    public MessageSendUtils(LifecycleOwner owner, SendListener listener, String language) {
        this.listener = listener;
        this.customization = ChatConfig.sessionCustomization;
        this.language = language;
        this.owner = owner;

        owner.getLifecycle().addObserver(this);
    }

    public void send(IMMessage message) {
        // Blocked messages are replaced by an empty tip message saved locally as successful, and
        // that replacement is what the listener receives. Without a customization nothing is
        // blocked.
        if (customization == null || customization.isAllowSendMessage(message)) {
            // Only text is transformed; a null or empty language falls back to "en".
            if (message.getMsgType() == MsgTypeEnum.text) {
                TextTransformer.getInstance().transform(TextUtils.isEmpty(language) ? "en" : language,
                        message.getContent(), new TransformCallback(this, message));
            } else {
                checkFreeAndSend(message);
            }
        } else {
            message = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            message.setContent("");
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        }
        if (listener != null) {
            // This fires right away, while the transform and quota steps may still be pending, so
            // the listener sees the message before its final status.
            listener.onMessageSent(message);
        }
    }

    /**
     * Asks the server whether this message type to this user is free, then either checks anchor
     * binding or marks the message failed.
     */
    public final void checkFreeAndSend(IMMessage message) {
        // The attachment type is only read for custom messages with a CustomAttachment; any other
        // message sends 0.
        final int msgType = message.getMsgType().getValue();
        int msgAttachmentType = 0;
        if (msgType == MsgTypeEnum.custom.getValue()) {
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof CustomAttachment) {
                msgAttachmentType = ((CustomAttachment) attachment).getType();
            }
        }
        GetFreeMsgReq req = new GetFreeMsgReq();
        req.msgAttachmentType = msgAttachmentType;
        req.msgType = msgType;
        // Without a listener the recipient id is sent as 0.
        req.toUserId = listener != null ? listener.getUserId() : 0;
        ChatCallbackRegistry registry = ChatCallbackRegistry.RegistryHolder.instance;
        // onStateChanged must compute the same key from toString() so that removeCallbacks finds
        // these entries.
        String key = toString();
        ChatCallbackRegistry.FreeMsgNumCallback callback = new ChatCallbackRegistry.FreeMsgNumCallback() {

            @Override
            public void onSuccess(FreeMsgNumRe re) {
                // Only the exact string "1" counts as allowed; null, "" or "0" go to the failed
                // path.
                if (!TextUtils.isEmpty(re.isSend) && re.isSend.equals("1")) {
                    GetBindAuchorReq bindReq = new GetBindAuchorReq(message.getSessionId());
                    ApiClient.Holder.instance.getBindAuchor(bindReq, MessageSendUtils.this.owner,
                            new AnchorBindCheckCallback(MessageSendUtils.this, message));
                } else {
                    // The analytics source is set before the message is marked failed.
                    AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "chat_text_vip";
                    MessageSendUtils.queryMessage(MessageSendUtils.this, message);
                }
            }

            @Override
            public void onFailure() {
                MessageSendUtils.queryMessage(MessageSendUtils.this, message);
            }
        };
        // Callbacks are registered under this instance's key so they are dropped on destroy
        Object tag = new Object();
        // The per-key map is created lazily. Each call stores its callback under a fresh tag, so
        // overlapping sends from one instance do not overwrite each other.
        HashMap<Object, ChatCallbackRegistry.FreeMsgNumCallback> callbacks = registry.freeMsgCallbacks.get(key);
        if (callbacks == null) {
            callbacks = new HashMap<>();
            registry.freeMsgCallbacks.put(key, callbacks);
        }
        callbacks.put(tag, callback);
        // FreeMsgListener gets the same registry, key and tag that were used to store the callback
        // above.
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/t8ruE5h-IUdatq1v-eit7mhF2kybIZ9-3iFDdyhgRfk=",
                req, FreeMsgNumRe.class, new FreeMsgListener(registry, key, tag));
    }

    /**
     * Looks up the message by its uuid; SaveFailedCallback then marks it failed and saves it
     * locally only if the lookup found nothing.
     */
    public static void queryMessage(MessageSendUtils utils, IMMessage message) {
        List<String> uuids = new ArrayList<>();
        uuids.add(message.getUuid());
        NIMClient.getService(MsgService.class)
                .queryMessageListByUuid(uuids)
                .setCallback(new SaveFailedCallback(utils, message));
    }

    /**
     * Stores the message as successful without raising the unread count and stamps it with the
     * current time. Only a successful save posts OnSaveMsgEvent on the default EventBus; failures
     * post nothing.
     */
    public static void saveToLocal(IMMessage message) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        message.setConfig(config);
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class)
                .saveMessageToLocalEx(message, false, System.currentTimeMillis())
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        EventBus.getDefault().post(new OnSaveMsgEvent<>(message));
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * Creates a P2P forward copy addressed to sessionId. Both extensions carry isShow false and
     * the original session id as rAccId; the local one also sets isDeletedMsg, and the remote one
     * adds realMsgUuid. The copy is sent as unread, with unread counting enabled.
     */
    public static void forwardMessage(IMMessage originalMessage, String sessionId) {
        IMMessage msg = MessageBuilder.createForwardMessage(originalMessage, sessionId, SessionTypeEnum.P2P);

        Map<String, Object> fakeData = msg.getLocalExtension();
        // An existing extension map is reused, so its other keys survive; only the keys set below
        // are overwritten.
        if (null == fakeData) {
            fakeData = new HashMap<>();
        }
        fakeData.put("isDeletedMsg", true);
        fakeData.put("isShow", false);
        fakeData.put("rAccId", originalMessage.getSessionId());
        msg.setLocalExtension(fakeData);

        Map<String, Object> remoteExtension = msg.getRemoteExtension();
        if (null == remoteExtension) {
            remoteExtension = new HashMap<>();
        }
        remoteExtension.put("isShow", false);
        remoteExtension.put("rAccId", originalMessage.getSessionId());
        remoteExtension.put("realMsgUuid", originalMessage.getUuid());
        msg.setRemoteExtension(remoteExtension);

        msg.setStatus(MsgStatusEnum.unread);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = true;
        msg.setConfig(config);

        sendMessage(msg);
    }

    public static void sendMessage(IMMessage message) {
        // Remembers whether the recent contact was missing so it can be removed after sending
        final boolean[] addedPending = {false};
        RecentContact recentContact = NIMClient.getService(MsgService.class)
                .queryRecentContact(message.getSessionId(), SessionTypeEnum.P2P);
        // A session with no recent contact, or one with an empty recent message id, is treated as
        // new and the uuid is recorded.
        if (recentContact == null || TextUtils.isEmpty(recentContact.getRecentMessageId())) {
            String uuid = message.getUuid();
            pendingUuids.add(uuid);
            addedPending[0] = true;
        }

        // The tracking event is sent only for custom messages with an AnswerCustomMsgAttachment
        // whose strategyId and userId are both Numbers; checking for Number accepts both Integer
        // and Long values.
        if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()
                && message.getAttachment() instanceof AnswerCustomMsgAttachment) {
            Map<String, Object> remote = message.getRemoteExtension();
            if (remote != null && remote.get("strategyId") instanceof Number && remote.get("userId") instanceof Number) {
                AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("answer_QA_message",
                        ((Number) remote.get("strategyId")).longValue(), ((Number) remote.get("userId")).longValue());
            }
        }

        Map<String, Object> fakeData = message.getLocalExtension();
        // Resend needs the key to be present with the value true; a non-Boolean value fails the
        // cast.
        boolean isResend = fakeData != null && fakeData.containsKey("resendMessage") && (boolean) fakeData.get("resendMessage");
        NIMClient.getService(MsgService.class)
                .sendMessage(message, isResend)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        boolean isAdded = addedPending[0];
                        // After a successful send, the message is removed from local chat history.
                        // If this send found no recent contact, that contact is deleted too, so a
                        // send into a new session leaves no recent-contact entry.
                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                        if (isAdded) {
                            NIMClient.getService(MsgService.class)
                                    .deleteRecentContact2(message.getSessionId(), SessionTypeEnum.P2P);
                        }
                    }

                    // Send failures and exceptions are ignored, and the pending flag is left as it
                    // is.
                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Removes the registry callbacks under the same toString() key used in checkFreeAndSend,
        // then stops observing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ChatCallbackRegistry.RegistryHolder.instance.removeCallbacks(this.toString());
            source.getLifecycle().removeObserver(this);
        }
    }
}
