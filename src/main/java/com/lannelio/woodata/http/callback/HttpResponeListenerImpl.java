package com.lannelio.woodata.http.callback;

/**
 * Listener with empty bodies, so subclasses override only the callbacks they need.
 */
public class HttpResponeListenerImpl<T> implements HttpResponeListener<T> {
    @Override
    public void onStart(String path) {
    }

    @Override
    public void onSuccess(String path, T data) {
    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
    }

    @Override
    public void onFinished() {
    }
}
