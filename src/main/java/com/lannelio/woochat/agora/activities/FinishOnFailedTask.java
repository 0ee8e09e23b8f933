package com.lannelio.woochat.agora.activities;

/**
 * Closes the call page after the invite failed to start.
 */
public class FinishOnFailedTask implements Runnable {
    public final CallEventListener listener;

    public FinishOnFailedTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finish();
    }
}
