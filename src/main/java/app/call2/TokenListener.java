/*
 * Handles the reply to the request for a call token. On failure it shows an error toast and resets
 * the owning SwCallHelper. On success with a non-empty token it joins the channel that is
 * described by the owning JoinCallback. The owner must be a SwCallHelper.JoinCallback, since both
 * paths cast to it.
 */
package app.call2;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.call.SwCallHelper;
import app.util3.DialogUtils;
import app.res.drawable.StringResourceIds;
import toast.ToastUtils;

import com.lannelio.woodata.entities.response.GetSwTokenRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class TokenListener extends HttpResponeListenerImpl {
    public final TokenCallback owner;

    /**
     * The RtcManager argument is not kept.
     */
    public TokenListener(RtcManager rtcManager, TokenCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public void onFailure(String url, int code, Throwable throwable) {
        ToastUtils.show(StringResourceIds.page_error_try_later, Toast.LENGTH_SHORT);
        Log.d("LOG_TAG", "load token failed ");
        ((SwCallHelper.JoinCallback) owner).helper.resetState();
    }

    @Override
    public void onSuccess(String url, Object result) {
        GetSwTokenRe re = (GetSwTokenRe) result;
        // A null reply or an empty token is treated as a failure, but without the toast.
        if (re == null || TextUtils.isEmpty(re.agoraAuthToken)) {
            Log.d("LOG_TAG", "load token failed ");
            ((SwCallHelper.JoinCallback) owner).helper.resetState();
            return;
        }
        Log.d("LOG_TAG", "load token success token = " + re.agoraAuthToken);
        TokenCallback callback = this.owner;
        String token =  re.agoraAuthToken;
        SwCallHelper.JoinCallback callback2 = (SwCallHelper.JoinCallback) callback;
        // Joins using the channel id, name and uid held by the JoinCallback, then logs the join
        // through reportError together with the channel id.
        callback2.helper.rtcEngine.joinChannel(token, callback2.channelId, callback2.channelName, callback2.uid);
        DialogUtils.reportError("SwCallHelper", "ConsumeDiamond", 5048, "swChannelId=" + callback2.channelId);
    }
}
