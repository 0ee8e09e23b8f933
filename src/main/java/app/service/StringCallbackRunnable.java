/*
 * A task that CallbackBridge.onExtraCallback posts to the main thread; it holds the bridge and
 * reads the bridge's listener when it runs.
 */
package app.service;

import android.os.Bundle;

import java.util.Objects;

public class StringCallbackRunnable implements Runnable {
    public final CallbackBridge callback;
    public StringCallbackRunnable(CallbackBridge callback, String callbackName, Bundle args) {
        this.callback = callback;

    }

    @Override
    public void run() {
        Objects.requireNonNull(callback.listener);
        throw null;
    }
}
