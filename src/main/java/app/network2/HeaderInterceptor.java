/*
 * Adds identifying headers to each outgoing request before passing it down the OkHttp chain: the
 * User-Agent given at construction, the advertising id, the device model, the default locale's
 * language code and a login token sent as Authorization.
 */
package app.network2;

import android.os.Build;

import androidx.annotation.NonNull;

import ads.AdvertisingIds;

import com.lannelio.woodata.local.KeyValueData;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    public final String userAgent;

    public HeaderInterceptor(String ua) {
        userAgent = ua;
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder partiallyRequestBuilder = request.newBuilder();
        // Removing first leaves exactly one User-Agent value, since addHeader appends rather than
        // replaces.
        partiallyRequestBuilder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        partiallyRequestBuilder.addHeader("X-Aaid", AdvertisingIds.getAdvertisingId());
        partiallyRequestBuilder.addHeader("X-Phone-Model", Build.MODEL);
        // Sends only the language code, e.g. "en" under an English locale.
        partiallyRequestBuilder.addHeader("lang", Locale.getDefault().getLanguage());
        partiallyRequestBuilder.addHeader("Authorization", KeyValueData.getInstance().getLoginToken());
        return chain.proceed(partiallyRequestBuilder.build());
    }
}
