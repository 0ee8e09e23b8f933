/*
 * Finishes the call screen when RtcManager reports that the call failed.
 */
package com.lannelio.woochat.agora.activities;

public class FinishOnFailedTask implements Runnable {
    public final CallEventListener listener;

    public FinishOnFailedTask(CallEventListener callEventListener) {
        this.listener = callEventListener;
    }

    @Override
    public void run() {
        this.listener.activity.finish();
    }
}
