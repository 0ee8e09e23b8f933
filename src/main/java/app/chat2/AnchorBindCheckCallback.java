/*
 * Decides where an outgoing chat message goes once the anchor-bind lookup answers. If the result
 * is bound, the message is saved locally and forwarded to the anchor's account. Otherwise it is
 * sent as is through the NIM MsgService, and answer-type custom messages are reported to analytics
 * first. If the lookup fails, the message goes to MessageSendUtils.queryMessage instead.
 */
package app.chat2;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.atcholder.AnswerCustomMsgAttachment;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import com.lannelio.woodata.entities.response.GetBindAuchorRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.analytics.AnalyticsReporter;

import java.util.Map;

public class AnchorBindCheckCallback extends HttpResponeListenerImpl {
  public final MessageSendUtils sendUtils;
  public final IMMessage message;

  public AnchorBindCheckCallback(MessageSendUtils sendUtils, IMMessage message) {
    this.sendUtils = sendUtils;
    this.message = message;
  }

  public void onSuccess(String URI, Object o) {
    // The response object is cast without a check, so the request must be one whose result is a
    // GetBindAuchorRe.
    GetBindAuchorRe reReq = (GetBindAuchorRe) o;
    if (reReq.isAnchorBind) {
      // Saving happens before forwarding, and the forward target is the account id taken from the
      // response.
      MessageSendUtils.saveToLocal(this.message);
      MessageSendUtils.forwardMessage(this.message, reReq.anchorAccid);
    } else {
      MessageSendUtils sendUtils = this.sendUtils;
      IMMessage message = this.message;
      MsgService service = NIMClient.getService(MsgService.class);
      // Only custom messages whose attachment is an AnswerCustomMsgAttachment get an analytics
      // event. Every other message is sent without one.
      if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()
          && message.getAttachment() instanceof AnswerCustomMsgAttachment) {
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // Both values must be numbers (the strategy id is null when the question was already
        // read).
        if (remoteExtension != null && remoteExtension.get("strategyId") instanceof Number
            && remoteExtension.get("userId") instanceof Number) {
          long strategyId = ((Number) remoteExtension.get("strategyId")).longValue();
          long userId = ((Number) remoteExtension.get("userId")).longValue();
          AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("answer_QA_message", strategyId, userId);
        }
      }
      Map<String, Object> localExtension = message.getLocalExtension();
      // The second argument is the NIM resend flag. It is true only when the local extension
      // exists, holds a resendMessage key and that value is true, so a message without a local
      // extension is sent as new.
      service.sendMessage(message,
          localExtension != null && localExtension.containsKey("resendMessage")
          && (Boolean) localExtension.get("resendMessage")).setCallback(new SendMessageCallback(sendUtils));
    }
  }

  /**
   * A failed bind check leaves the message unsent and shows it as failed.
   */
  public void onFailure(String str, int i, Throwable th) {
    MessageSendUtils.queryMessage(this.sendUtils, this.message);
  }
}
