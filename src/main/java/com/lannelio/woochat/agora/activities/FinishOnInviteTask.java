/*
 * Closes the audio call screen on the main thread after the outgoing invite was canceled.
 */
package com.lannelio.woochat.agora.activities;

public class FinishOnInviteTask implements Runnable {
    public final CallEventListener listener;

    public FinishOnInviteTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.audioActivity.finish();
    }
}
