/*
 * Finishes the call screen when the caller's own invite is cancelled.
 */
package com.lannelio.woochat.agora.activities;

public class FinishAfterInviteTask implements Runnable {
    public final CallEventListener listener;

    public FinishAfterInviteTask(CallEventListener callEventListener) {
        this.listener = callEventListener;
    }

    @Override
    public void run() {
        this.listener.activity.finish();
    }
}
