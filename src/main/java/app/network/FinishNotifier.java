/*
 * RxJava Action that calls onFinished on the stored listener and does nothing when it is null.
 * Both constructor branches store the same listener and every switch case makes the same call, so
 * type does not change behaviour: RequestFactory.request passes 0, clientMatch passes 1 and
 * requestList passes 2.
 */
package app.network;

import com.lannelio.woodata.http.callback.HttpResponeListener;

import io.reactivex.functions.Action;

public final class FinishNotifier implements Action {
    public final HttpResponeListener listener;
    public final int type;

    public FinishNotifier(HttpResponeListener httpResponeListener, int type) {
        this.type = type;
        if (type != 1) {
            this.listener = httpResponeListener;
        }else {
            this.listener = httpResponeListener;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                if (this.listener != null) {
                    this.listener.onFinished();
                    return;
                }
                return;
            case 1:
                if (this.listener != null) {
                    this.listener.onFinished();
                    return;
                }
                return;

            default:
                if (this.listener != null) {
                    this.listener.onFinished();
                    return;
                }
        }
    }
}
