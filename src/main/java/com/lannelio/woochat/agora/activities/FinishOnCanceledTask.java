/*
 * Closes the audio call screen, posted when another client handled the incoming invite.
 */
package com.lannelio.woochat.agora.activities;

public class FinishOnCanceledTask implements Runnable {
    public final CallEventListener listener;

    public FinishOnCanceledTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.audioActivity.finish();
    }
}
