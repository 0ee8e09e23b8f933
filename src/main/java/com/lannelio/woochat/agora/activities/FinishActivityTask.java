/*
 * Finishes the call screen on the main thread when another client handles the call.
 */
package com.lannelio.woochat.agora.activities;

public class FinishActivityTask implements Runnable {
    public final CallEventListener listener;

    public FinishActivityTask(CallEventListener callEventListener) {
        this.listener = callEventListener;
    }

    @Override
    public void run() {
        // finish() itself handles any remaining signalling and leaves the channel.
        listener.activity.finish();
    }
}
