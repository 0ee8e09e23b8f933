/*
 * Closes the audio call screen when RtcManager reports that the call ended.
 */
package com.lannelio.woochat.agora.activities;

public class FinishOnTimeoutTask implements Runnable {
    public final CallEventListener listener;

    public FinishOnTimeoutTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.audioActivity.finish();
    }
}
