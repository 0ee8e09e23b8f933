/*
 * Receives TabsCallback binder calls and reposts each one as a Runnable on the main thread, so the
 * work leaves the calling binder thread.
 */
package app.service;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.customtabs.TabsCallback;

import java.util.Objects;

public class CallbackBridge extends TabsCallback.Stub {

    // May be null; events are then ignored.
    public final AppDataHelper listener;

    /**
     * Built from the main Looper rather than the current thread's, so the bridge can be
     * constructed on any thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public CallbackBridge(ServiceSession session, AppDataHelper listener) {
        this.listener = listener;
    }

    /**
     * Only the event code and extras reach CallbackRunnable, while uri and isPageLoadFinished are
     * not passed on.
     */
    public void onNavigationEvent(int navigationEvent, Uri uri,
        boolean isPageLoadFinished, Bundle extras) {
        if (listener == null) {
            return;
        }
        handler.post(new CallbackRunnable(this, navigationEvent, extras));
    }

    @Override
    public void onExtraCallback(String callbackName, Bundle args) {
        if (listener == null) {
            return;
        }
        handler.post(new StringCallbackRunnable(this, callbackName, args));
    }

    @Override
    public void onMessageReceived(Bundle extras) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(listener);
                throw null;
            }
        });
    }
}
