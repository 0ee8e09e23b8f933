/*
 * Single RxJava Consumer class whose type picks which HttpResponeListener callback an emitted
 * value drives, with the path reported alongside. Callers use the types in groups of three, each
 * group meaning start, success and failure: 0, 1 and 2 in RequestFactory.request, 3, 4 and 5 in
 * ApiClient.clientMatch, and 6, 7 and 8 in requestList. A null listener makes every type a no-op.
 */
package app.network;

import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.List;

import io.reactivex.disposables.Disposable;

import errors.ErrorCodes;

import io.reactivex.functions.Consumer;

public final class ListenerConsumer implements Consumer {
    public final String path;
    public final HttpResponeListener listener;
    public final int type;

    /**
     * Every branch stores the same two fields, so the constructor accepts any type, including
     * types that accept treats as the default.
     */
    public ListenerConsumer(HttpResponeListener httpResponeListener, String path, int type) {
        this.type = type;
        switch (this.type) {
            case 1:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            case 2:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            case 3:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            case 4:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            case 5:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            case 6:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            case 7:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            case 8:
                this.listener = httpResponeListener;
                this.path = path;
                return;
            default:
                this.listener = httpResponeListener;
                this.path = path;
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Start types 0, 3 and 6 receive the Disposable from doOnSubscribe. Success types 1 and 4
        // pass the value through as it is, while type 7 requires a List. Types 2 and 5, and every
        // other type including 8, treat the value as a Throwable.
        switch (this.type) {
            case 0: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                Disposable disposable = (Disposable) obj;
                if (httpResponeListener != null) {
                    httpResponeListener.onStart(path);
                }
                return;
            }
            case 1: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                if (httpResponeListener != null) {
                    httpResponeListener.onSuccess(path, obj);
                }
                return;
            }
            case 2: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                // Failure types pass ErrorCodes.getCode(error) as the numeric code along with the
                // Throwable itself; a value that is not a Throwable fails here with
                // ClassCastException before the listener is reached.
                Throwable error = (Throwable) obj;
                if (httpResponeListener != null) {
                    httpResponeListener.onFailure(path, ErrorCodes.getCode(error), error);
                }
                return;
            }
            case 3: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                Disposable disposable = (Disposable) obj;
                if (httpResponeListener != null) {
                    httpResponeListener.onStart(path);
                }
                return;
            }
            case 4: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                if (httpResponeListener != null) {
                    httpResponeListener.onSuccess(path, obj);
                }
                return;
            }
            case 5: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                Throwable error = (Throwable) obj;
                if (httpResponeListener != null) {
                    httpResponeListener.onFailure(path, ErrorCodes.getCode(error), error);
                }
                return;
            }
            case 6: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                Disposable disposable = (Disposable) obj;
                if (httpResponeListener != null) {
                    httpResponeListener.onStart(path);
                }
                return;
            }
            case 7: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                // The cast throws ClassCastException if the parsed value is not a List; RxJava's
                // lambda observer then disposes and hands that exception to the error consumer,
                // type 8, instead of calling onSuccess.
                List list = (List) obj;
                if (httpResponeListener != null) {
                    httpResponeListener.onSuccess(path, list);
                }
                return;
            }

            // Reached by type 8 and by any type outside 0 to 7, so an unexpected type reports
            // failure rather than success.
            default: {
                HttpResponeListener httpResponeListener = this.listener;
                String path = this.path;
                Throwable error = (Throwable) obj;
                if (httpResponeListener != null) {
                    httpResponeListener.onFailure(path, ErrorCodes.getCode(error), error);
                }
                return;
            }
        }
    }
}
