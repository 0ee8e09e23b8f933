// Stand-in for RxHttp (not served here): runs a request on the shared OkHttp client as an
// Observable. asClass unwraps the server's {code, msg, data} envelope with the app's parser, as
// the code that RxHttp generates for the app does.
package request;

import com.lannelio.woodata.http.parser.BaseReParser;

import java.util.concurrent.TimeUnit;

import app.network.HttpClientHolder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.parse.Parser;

public class HttpRequest<P extends HttpRequestImpl> {
    public final P param;
    /** Milliseconds; 0 keeps the shared client's value. */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public HttpRequest(P param) {
        this.param = param;
    }

    /** The same path on another base URL. */
    public static String encrypt(String url, String baseUrl) {
        String path = url.startsWith("http") ? url.substring(url.indexOf('/', url.indexOf("//") + 2)) : url;
        return baseUrl + path;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new BaseReParser<>(type));
    }

    /** Disposing cancels the call; its error then goes nowhere, as the subscriber has left. */
    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            Request.Builder request = param.toRequest();
            if (param.method == Method.GET) {
                request.get();
            } else {
                request.post(wrap(param.body()));
            }
            Call call = client().newCall(request.build());
            emitter.setCancellable(call::cancel);
            try {
                emitter.onNext(parser.onParse(call.execute()));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Lets an upload report its progress. */
    public RequestBody wrap(RequestBody body) {
        return body;
    }

    public OkHttpClient client() {
        OkHttpClient.Builder builder = HttpClientHolder.Holder.instance.okHttpClient.newBuilder();
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }
}
