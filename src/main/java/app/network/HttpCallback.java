/*
 * OkHttp Callback that turns a finished call into a DispatchRunnable posted to the main-thread
 * Handler of HttpClientHolder. A network failure posts the IOException. A response is first parsed
 * by the listener on OkHttp's background callback thread, and the parsed BaseRe is then posted
 * with the path.
 */
package app.network;

import com.lannelio.woodata.entities.response.BaseRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl2;

import java.io.IOException;

import app.dispatch.DispatchRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpCallback implements Callback {
    public final HttpClientHolder clientHolder;
    public final HttpResponeListenerImpl2 listener;
    public final String path;

    public HttpCallback(HttpClientHolder holder, HttpResponeListenerImpl2 listener, String path) {
        this.clientHolder = holder;
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HttpClientHolder holder = clientHolder;
        holder.mainHandler.post(new DispatchRunnable(listener, path, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // parse response
        BaseRe object = listener.parseResponse(response);

        HttpClientHolder holder = clientHolder;
        // Because parsing happens before the post, the main thread receives only the parsed
        // object.
        holder.mainHandler.post(new DispatchRunnable(listener, object, path));
    }
}
