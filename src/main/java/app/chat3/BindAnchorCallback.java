package app.chat3;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import com.lannelio.woodata.entities.response.GetBindAuchorRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * 查询用户是否已有绑定的主播
 */
public class BindAnchorCallback extends HttpResponeListenerImpl<GetBindAuchorRe> {

    public BindAnchorCallback(IMMessage message, boolean resend, RequestCallback<Void> callback) {
        this.message = message;
        this.resend = resend;
        this.callback = callback;
    }

    public final IMMessage message;
    public final boolean resend;
    public final RequestCallback<Void> callback;

    @Override
    public void onSuccess(String tag, GetBindAuchorRe result) {
        // When the user has a bound anchor, the message is saved locally and forwarded to
        // anchorAccid instead of being sent to the session. The callback is not invoked on that
        // path.
        if (result.isAnchorBind) {
            MessageSendUtils.saveToLocal(message);
            MessageSendUtils.forwardMessage(message, result.anchorAccid);
        } else {
            NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(callback);
        }
    }

    /**
     * On failure the message is neither sent nor reported to the callback.
     */
    @Override
    public void onFailure(String tag, int statusCode, Throwable throwable) {
    }

}
