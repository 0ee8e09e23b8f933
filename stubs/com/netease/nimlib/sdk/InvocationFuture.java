// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

/**
 * Handle on an SDK call. The callback, once set, is invoked on the main thread.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<? super T> callback);
}
