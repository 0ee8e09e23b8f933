/*
 * Routes a message after an anchor-bind lookup: a bound result forwards it to the anchor's
 * account, and any other result sends it normally.
 */
package app.chat2;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import com.lannelio.woodata.entities.response.GetBindAuchorRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class AnchorBindResultCallback extends HttpResponeListenerImpl {
  public final IMMessage message;

  /**
   * The MessageSendUtils argument is accepted but not stored.
   */
  public AnchorBindResultCallback(MessageSendUtils messageSendUtils, IMMessage message) {
    this.message = message;
  }

  public void onSuccess(String URI, Object o) {
    GetBindAuchorRe reReq = (GetBindAuchorRe) o;
    if (reReq.isAnchorBind) {
      MessageSendUtils.forwardMessage(this.message, reReq.anchorAccid);
    } else {
      MessageSendUtils.sendMessage(this.message);
    }
  }

  /**
   * Failure is ignored, so the message is neither forwarded nor sent.
   */
  public void onFailure(String str, int i, Throwable th) {

  }
}
