/*
 * Delivers a can-send-message check to the SendMsgCallback registered in ChatCallbackRegistry
 * under key and subKey, passing on only the response's canOpenChatPage flag.
 */
package app.core;

import com.lannelio.woodata.entities.response.GetIsSendMsgRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class SendMsgListener extends HttpResponeListenerImpl {
    public final ChatCallbackRegistry manager;
    public final Object key;
    public final Object subKey;

    public SendMsgListener(ChatCallbackRegistry manager, Object key, Object subKey) {
        this.manager = manager;
        this.key = key;
        this.subKey = subKey;
    }

    @Override
    public void onFailure(String url, int errorNo, Throwable error) {
        // A missing level means the caller has already unregistered or another response has
        // consumed the entry; removing before invoking means each registration is answered at most
        // once.
        if (manager.sendMsgCallbacks != null && manager.sendMsgCallbacks.get(key) != null && manager.sendMsgCallbacks.get(key).get(subKey) != null) {
            manager.sendMsgCallbacks.get(key).remove(subKey).onFailure();
        }
    }

    @Override
    public void onSuccess(String url, Object data) {
        // The flag is read from the response only after the registration check passes.
        GetIsSendMsgRsp sendMsgRsp = (GetIsSendMsgRsp) data;
        if (manager.sendMsgCallbacks != null && manager.sendMsgCallbacks.get(key) != null && manager.sendMsgCallbacks.get(key).get(subKey) != null) {
            manager.sendMsgCallbacks.get(key).remove(subKey).onResult(sendMsgRsp.canOpenChatPage);
        }
    }
}
