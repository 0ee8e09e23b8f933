/*
 * Shared holder of the OkHttpClient used by ApiClient.postData and a Handler on the main looper,
 * where callbacks are delivered.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public OkHttpClient okHttpClient;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class Holder {
        public static volatile HttpClientHolder instance = new HttpClientHolder();
    }
}
