/*
 * Declares a subscribable asynchronous source that delivers its results to a callback, either
 * directly or on a given executor.
 */
package app.util3;

import java.util.concurrent.Executor;

public interface AsyncSource<T> {
    void subscribe(ResultCallback<T> callback);
    void subscribeOn(Executor callbackExecutor, ResultCallback<T> callback);


    interface ResultCallback<T> {
    }
}
