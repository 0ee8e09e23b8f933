package com.lannelio.woodata.http.callback;

import com.google.gson.Gson;
import com.lannelio.woodata.entities.response.BaseRe;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Listener for raw OkHttp calls; it also turns the response body into the server envelope.
 */
public class HttpResponeListenerImpl2<T> extends HttpResponeListenerImpl<T> {

    /**
     * Reads the body as a {code, msg, data} envelope. Returns null when there is no body or it is
     * not valid JSON, which the caller reports as a failure.
     */
    public BaseRe parseResponse(Response response) {
        try (ResponseBody body = response.body()) {
            if (body == null) {
                return null;
            }
            return new Gson().fromJson(body.string(), BaseRe.class);
        } catch (Exception e) {
            return null;
        }
    }
}
