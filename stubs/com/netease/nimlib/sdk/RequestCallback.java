// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

/**
 * Result of an asynchronous SDK call, delivered on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
