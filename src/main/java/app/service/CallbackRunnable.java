/*
 * A task that CallbackBridge.onNavigationEvent posts to the main thread; it holds the bridge and
 * reads the bridge's listener when it runs.
 */
package app.service;

import android.os.Bundle;

import java.util.Objects;

public class CallbackRunnable implements Runnable {
    public final CallbackBridge callback;

    public CallbackRunnable(CallbackBridge callback, int resultCode, Bundle extras) {
        this.callback = callback;

    }

    @Override
    public void run() {
        Objects.requireNonNull(callback.listener);
        throw null;
    }
}
