/*
 * Finishes the call screen when RtcManager reports that the call has ended.
 */
package com.lannelio.woochat.agora.activities;

public class FinishOnEndTask implements Runnable {
    public final CallEventListener listener;

    public FinishOnEndTask(CallEventListener callEventListener) {
        this.listener = callEventListener;
    }

    @Override
    public void run() {
        this.listener.activity.finish();
    }
}
