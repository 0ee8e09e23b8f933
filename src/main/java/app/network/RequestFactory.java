/*
 * Builds POST requests, JSON or form, and wires them into RxJava chains whose results reach
 * listener callbacks on the main scheduler. request is the common path: build the request, parse
 * into the class, switch to the main scheduler, report onStart at subscription and onFinished at
 * the end, optionally bind to a lifecycle, then subscribe success and failure consumers.
 * requestList and uploadFile vary this path with a list parser and a multipart file body.
 */
package app.network;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.woodata.http.callback.UpFileListener;
import com.lannelio.woodata.http.parser.BaseReListParser;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import json.JsonUtils;

import logging.AppLogger;

import io.reactivex.internal.operators.observable.ObservableDoFinally;

import param.UrlSpec;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import request.FormRequest;
import request.HttpRequest;
import request.HttpRequestImpl;
import request.JsonRequest;
import request.PostJsonRequest;

import app.rxlife.ScopeProvider;

import app.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

import rxhttp.wrapper.param.Method;

public class RequestFactory {

    // Shared instance, created by ApiClient with double-checked locking
    public static volatile RequestFactory instance;

    public RequestFactory() {
        new Gson();
    }

    /** Build a POST JsonRequest; on the test server the URL is rewritten. */
    public final JsonRequest buildPostJson(String path, Object body) {
        PostJsonRequest r = new PostJsonRequest(new UrlSpec(path));
        if (ApiConstants.useTestServer) {
            // With the switch set, the path's URL and testBaseUrl go to HttpRequest.encrypt and
            // its result replaces the URL; otherwise the path stays as given.
            r.param.setUrl(HttpRequest.encrypt(r.param.getUrl(), ApiConstants.testBaseUrl));
        }

        // The body goes through Gson to JSON, is logged, then parsed back and turned into a map
        // for the JSON params. It must serialize to a JSON object: a null body becomes JsonNull
        // and a list or primitive is not an object, so getAsJsonObject throws
        // IllegalStateException.
        String jsonParams = new Gson().toJson(body);
        AppLogger.log("rxhttp-initPostEncryptJsonParams=", "" + jsonParams);
        r.param.setJsonParams(JsonUtils.toMap(JsonParser.parseString(jsonParams).getAsJsonObject()));
        return r;

    }

    /** Build a POST FormRequest; on the test server the URL is rewritten. */
    public final FormRequest buildPostForm(String path, Map<String, Object> params) {
        FormRequest r = new FormRequest(new HttpRequestImpl(path, Method.POST));
        if (ApiConstants.useTestServer) {
            r.param.setUrl(HttpRequest.encrypt(r.param.getUrl(), ApiConstants.testBaseUrl));
        }
        // A null map adds no form fields; uploadFile relies on this.
        if (params != null) {
            ((HttpRequestImpl) r.param).addForm(params);
        }
        return r;
    }

    public <T> Disposable request(
            String path,
            Object jsonBody,
            Class<T> clazz,
            LifecycleOwner lifecycleOwner,
            HttpResponeListener listener
    ) {
        // doFinally sits before the lifecycle binding, so onFinished also fires when the owner's
        // scope disposes the subscription.
        Observable mObservable = buildPostJson(path, jsonBody)
                .asClass(clazz)
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new ListenerConsumer(listener, path, 0))
                .doFinally(new FinishNotifier(listener, 0));
        // Bound to the owner, the subscription is disposed when the owner is destroyed.
        if (lifecycleOwner != null) mObservable = (Observable) mObservable.as(ScopeProvider.of(lifecycleOwner));
        // Type 1 reports success and type 2 reports failure.
        return mObservable.subscribe(new ListenerConsumer(listener, path, 1), new ListenerConsumer(listener, path, 2));
    }

    public <T> Disposable requestWithoutLifecycle(
            String path,
            Object jsonBody,
            Class<T> clazz,
            HttpResponeListener listener
    ) {
        // A null owner skips the lifecycle binding.
        return request(path,jsonBody, clazz, null, listener);
    }

    public <T> Disposable requestList(
            String path,
            Object jsonBody,
            Class<T> clazz,
            HttpResponeListener listener
    ) {
        // Works like request, but the reply is parsed by BaseReListParser for clazz, consumer
        // types 6, 7 and 8 are used, and there is no lifecycle binding.
        Observable call = buildPostJson(path, jsonBody)
                .asParser(new BaseReListParser<>(clazz))
                .observeOn(AndroidSchedulers.getMainScheduler())
                .doOnSubscribe(new ListenerConsumer(listener, path, 6));
        FinishNotifier finishNotifier = new FinishNotifier(listener, 2);
        return new ObservableDoFinally<>(call, finishNotifier)
                .subscribe(new ListenerConsumer(listener, path, 7), new ListenerConsumer(listener, path, 8),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Uploads one file as a multipart form field.
     */
    public <T> Disposable uploadFile(
            String path,
            String formName,
            File file,
            Class<T> clazz,
            UpFileListener listener
    ) {
        // No form params are added; the file goes under formName with a multipart form body.
        // Progress goes to ProgressConsumer on the main scheduler and results to
        // UploadResultConsumer types 2 and 3, and no onStart or onFinished is sent.
        FormRequest r = buildPostForm(path, null);
        r.addFile(formName,file);
        HttpRequestImpl param = r.param;
        param.contentType = MultipartBody.FORM;
        Scheduler scheduler = AndroidSchedulers.getMainScheduler();
        r.progressConsumer = new ProgressConsumer(listener,1);
        r.progressScheduler = scheduler;
        return r.asClass(clazz)
                .observeOn(scheduler)
                .subscribe(new UploadResultConsumer(listener, path,2), new UploadResultConsumer(listener, path,3),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

}
