/*
 * Finishes the call screen when RtcManager reports that the call failed.
 */
package com.lannelio.woochat.agora.activities;

/**
 * Closes the call page (audio or video) after the call failed to start.
 */
public class FinishOnFailedTask implements Runnable {
    public final CallEventListener listener;

    public FinishOnFailedTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.audioActivity != null) {
            listener.audioActivity.finish();
        } else {
            this.listener.activity.finish();
        }
    }
}
