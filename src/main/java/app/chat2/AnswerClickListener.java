/*
 * Sends the user's chosen answer to a question message as a custom P2P reply, once a VIP status
 * request reports success. The click first calls VipManager. On success it hides the question
 * panel and builds an answer attachment from the chosen Answer. It then adds remote-extension keys
 * marking the message as a QA answer with the strategy id and user id, and hands it to the
 * adapter's sender. The failure callback does nothing, so the question stays visible.
 */
package app.chat2;

import android.view.View;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.atcholder.AnswerCustomMsgAttachment;
import com.lannelio.woodata.entities.Answer;

import java.util.Map;

import app.chat.MsgAdapter;
import app.chat3.SayHiHelper;
import app.core.VipManager;
import logging.AppLogger;

public class AnswerClickListener implements View.OnClickListener {

    public final MessageListPanel panel;
    public final Answer answer;
    public final IMMessage message;
    /**
     * May be null: updateQuestionView only fills it when the question was still unread. It is
     * stored in the extension as-is.
     */
    public final Integer strategyId;

    public AnswerClickListener(MessageListPanel panel, Answer answer, IMMessage message, Integer strategyId) {
        this.panel = panel;
        this.answer = answer;
        this.message = message;
        this.strategyId = strategyId;
    }

    @Override
    public void onClick(View view) {
        VipManager.VipHolder.instance.requestVipStatus(panel.session.activity.toString(), new VipManager.VipCallback() {
            @Override
            public void onSuccess3(Object flagObject, int vipLevel) {
                panel.hideQuestion();
                AnswerCustomMsgAttachment attach = new AnswerCustomMsgAttachment(answer.answer, answer.ids);
                String toSessionId = message.getSessionId();
                AppLogger.info("message sessionId:", toSessionId);
                // The reply goes to the question's own session id, but always as P2P whatever the
                // original session type was.
                IMMessage msgMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P, attach);
                SayHiHelper.attachUserExtension(msgMessage);
                Map<String, Object> map = msgMessage.getRemoteExtension();
                map.put("qaAnswer", "1");
                map.put("strategyId", strategyId);
                map.put("userId", panel.user.userId);
                msgMessage.setRemoteExtension(map);

                // Only a MsgAdapter can send; with any other adapter the question is hidden and no
                // message leaves.
                if (panel.adapter instanceof MsgAdapter) {
                    MsgAdapter msgAdapter = (MsgAdapter) panel.adapter;
                    msgAdapter.chatConfig.messageSender.sendMessage(msgMessage);
                }
            }

            @Override
            public void onFailure3(Object flagObject) {
            }
        });
    }
}
