/*
 * Sends a hangup request for a channel to the server through the shared ApiClient and ignores the
 * outcome. Start, success and failure callbacks are all empty, so callers get no signal either
 * way. A null or empty channel name sends nothing.
 */
package app.call2;

import android.text.TextUtils;

import app.network.ApiClient;

import com.lannelio.woodata.entities.request.HangupRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class HangupHelper {
    public static void sendHangup(String channelName) {
        if (TextUtils.isEmpty(channelName)) return;
        HangupRe hangupRe = new HangupRe(channelName);
        ApiClient apiClient = ApiClient.Holder.instance;
        // The listener is required by requestWithoutLifecycle but reacts to nothing.
        HttpResponeListenerImpl listener = new HttpResponeListenerImpl<Object>() {
            @Override
            public void onFailure(String url, int code, Throwable throwable) {

            }

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onSuccess(String url, Object result) {

            }
        };
        apiClient.factory.requestWithoutLifecycle("/WGmq9Vu1s_lCuLgGgjWEEw==/pjdsBkLQoDbuFMQLSaQ7nQ==", hangupRe, Object.class, listener);
    }
}
