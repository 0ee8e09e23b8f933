// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

/**
 * A call that has already been carried out in process: it holds its code and result and hands
 * them to the callback on the main thread.
 */
final class FutureImpl<T> implements AbortableFuture<T> {
    private final int code;
    private final T result;

    private FutureImpl(int code, T result) {
        this.code = code;
        this.result = result;
    }

    static <T> FutureImpl<T> success(T result) {
        return new FutureImpl<>(ResponseCode.RES_SUCCESS, result);
    }

    static <T> FutureImpl<T> failed(int code) {
        return new FutureImpl<>(code, null);
    }

    /** 200 gives success, any other code failure. */
    static <T> FutureImpl<T> of(int code, T result) {
        return code == ResponseCode.RES_SUCCESS ? success(result) : failed(code);
    }

    @Override
    public void setCallback(final RequestCallback<? super T> callback) {
        if (callback == null) {
            return;
        }
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
