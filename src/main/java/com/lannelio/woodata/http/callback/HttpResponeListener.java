package com.lannelio.woodata.http.callback;

/**
 * Callbacks for one API call. The path identifies the call; data is the parsed payload.
 */
public interface HttpResponeListener<T> {
    void onStart(String path);

    void onSuccess(String path, T data);

    void onFailure(String path, int code, Throwable error);

    void onFinished();
}
