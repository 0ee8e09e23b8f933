/*
 * NIM send-message callback whose constructor ignores its argument and whose success, failure and
 * exception handlers are all empty, so send results are dropped.
 */
package app.chat2;

import com.netease.nimlib.sdk.RequestCallback;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;

public class SendMessageCallback implements RequestCallback<Void> {
  public SendMessageCallback(MessageSendUtils sendUtils) {
  }

  public void onSuccess(Void param) {
  }

  public void onFailed(int code) {
  }

  public void onException(Throwable exception) {
  }
}
