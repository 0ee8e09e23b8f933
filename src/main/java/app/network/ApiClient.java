/*
 * Entry points for several backend POST calls, all sharing one RequestFactory created on first
 * use. allowCall and getBindAuchor use the factory's standard Rx chain, and clientMatch builds its
 * own chain so it can set per-request timeouts. postData skips RxJava, sending through the
 * OkHttpClient in HttpClientHolder and delivering callbacks through that holder's main-thread
 * Handler.
 */
package app.network;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.request.ClientMatchReq;
import com.lannelio.woodata.entities.request.GetBindAuchorReq;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.entities.response.ClientMatchRe;
import com.lannelio.woodata.entities.response.GetBindAuchorRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl2;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import io.reactivex.internal.operators.observable.ObservableDoFinally;

import io.reactivex.Observable;

import request.HttpRequest;

import app.rxlife.ScopeProvider;

import app.schedulers.AndroidSchedulers;

import tasks.StartTask;

public class ApiClient {

    // Singleton (lazy)
    public static class Holder {
        public static final ApiClient instance = new ApiClient();
    }

    public final RequestFactory factory;

    /**
     * Double-checked locking on the volatile RequestFactory.instance: the inner null test stops
     * two threads that both saw null from creating two factories, so all ApiClients share one.
     */
    public ApiClient() {
        if (RequestFactory.instance == null) {
            synchronized (RequestFactory.class) {
                if (RequestFactory.instance == null) {
                    RequestFactory.instance = new RequestFactory();
                }
            }
        }
        this.factory = RequestFactory.instance;
    }

    /**
     * Parses the reply into AllowCallRe; disposing the returned Disposable ends the subscription.
     */
    public Disposable allowCall(
            AllowCallReq body,
            LifecycleOwner lifecycleOwner,
            HttpResponeListenerImpl<AllowCallRe> listener
    ) {
        return factory.request("/x3L6n_NEc4iuPsPGQilT1g==/mxl2jigMFIUgKlLeF1T8vwZYuSrjYxOcnYepCOcSx7o=", body,
                AllowCallRe.class, lifecycleOwner, listener);
    }

    public Disposable clientMatch(
            ClientMatchReq body,
            LifecycleOwner lifecycleOwner,
            HttpResponeListener<ClientMatchRe> listener
    ) {
        HttpRequest request = factory
                .buildPostJson("/6N3yxvVRhzWoBQbwVWBq_w==/3DTCppR5RQ2vHkKToICKmw==", body);
        // Timeouts set on this request only, before it becomes an Observable: 65000 for reading
        // against 3000 for connecting and writing.
        request.connectTimeout = 3000;
        request.readTimeout = 65000;
        request.writeTimeout = 3000;

        // ListenerConsumer types 3, 4 and 5 map to onStart, onSuccess and onFailure. Type 3 fires
        // at subscription, and results reach the listener on the main scheduler because observeOn
        // comes first.
        Observable observable = request
                .asClass(ClientMatchRe.class)
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new ListenerConsumer(listener, "/6N3yxvVRhzWoBQbwVWBq_w==/3DTCppR5RQ2vHkKToICKmw==", 3));
        // ObservableDoFinally runs FinishNotifier after completion, error or disposal, and it
        // wraps the chain before the lifecycle binding, so onFinished also fires when the scope
        // disposes it.
        FinishNotifier finishNotifier = new FinishNotifier(listener, 1);
        Observable finallyObservable = new ObservableDoFinally<>(observable, finishNotifier);
        if (lifecycleOwner != null) {
            // The subscription below is then disposed when the owner is destroyed.
            finallyObservable = (Observable) finallyObservable.as(ScopeProvider.of(lifecycleOwner));
        }
        // Passing an onError consumer keeps RxJava from routing failures to its global error
        // handler; the empty action and consumer fill the completion and onSubscribe slots.
        return finallyObservable.subscribe(
                new ListenerConsumer(listener, "/6N3yxvVRhzWoBQbwVWBq_w==/3DTCppR5RQ2vHkKToICKmw==", 4),
                new ListenerConsumer(listener, "/6N3yxvVRhzWoBQbwVWBq_w==/3DTCppR5RQ2vHkKToICKmw==", 5),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public Disposable getBindAuchor(
            GetBindAuchorReq body,
            LifecycleOwner lifecycleOwner,
            HttpResponeListenerImpl<GetBindAuchorRe> callback
    ) {
        return factory.request("/WGmq9Vu1s_lCuLgGgjWEEw==/CYQl5kVDCM1lwScY69jHFQ==", body, GetBindAuchorRe.class,
                lifecycleOwner, callback);
    }

    /**
     * Runs outside RxJava, so it returns no Disposable and is bound to no lifecycle.
     */
    public void postData(Object body, HttpResponeListener<Object> callbackWrapper) {
        HttpClientHolder holder = HttpClientHolder.Holder.instance;

        // Forwards each callback to callbackWrapper; it is typed as HttpResponeListenerImpl2
        // because HttpCallback needs that type and calls its parseResponse.
        HttpResponeListenerImpl2<Object> listener = new HttpResponeListenerImpl2<Object>(){

            @Override
            public void onSuccess(String path, Object data) {
                callbackWrapper.onSuccess(path,data);
            }

            @Override
            public void onFailure(String path, int code, Throwable error) {
                callbackWrapper.onFailure(path,code,error);
            }

            @Override
            public void onStart(String path) {
                callbackWrapper.onStart(path);
            }

            @Override
            public void onFinished() {
                callbackWrapper.onFinished();
            }
        };

        OkHttpClient client = holder.okHttpClient;
        String url;
        if(ApiConstants.useTestServer){
            url = ApiConstants.testBaseUrl + "/x3L6n_NEc4iuPsPGQilT1g==/RsrKeP6O94V19C_uXGDvbg==";
        }else{
            url = ApiConstants.baseUrl + "/x3L6n_NEc4iuPsPGQilT1g==/RsrKeP6O94V19C_uXGDvbg==";

        }
        String jsonRequest;
        Gson gson = new Gson();
        jsonRequest = gson.toJson(body);
        final MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        Request request  = new Request.Builder()
                .url(url)
                .post(RequestBody.create(mediaType, jsonRequest))
                .tag(this)
                .build();
        // onStart is delivered on the main thread: directly when already there, otherwise posted
        // to the main Handler before enqueueing, which queues it ahead of the result that
        // HttpCallback later posts to that Handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callbackWrapper.onStart("/x3L6n_NEc4iuPsPGQilT1g==/RsrKeP6O94V19C_uXGDvbg==");
        } else {
            holder.mainHandler.post(new StartTask(listener,"/x3L6n_NEc4iuPsPGQilT1g==/RsrKeP6O94V19C_uXGDvbg=="));
        }
        client.newCall(request).enqueue(new HttpCallback(holder,listener,"/x3L6n_NEc4iuPsPGQilT1g==/RsrKeP6O94V19C_uXGDvbg=="));
    }
}
