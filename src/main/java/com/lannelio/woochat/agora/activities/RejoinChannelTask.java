/*
 * Once accepting succeeds, the callee joins the channel named in its own launch intent,
 * channelName, through joinChannel.
 */
package com.lannelio.woochat.agora.activities;

public class RejoinChannelTask implements Runnable {
    public final CallEventListener listener;

    public RejoinChannelTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        RtcAudioCallActivity.joinChannel(listener.audioActivity, listener.audioActivity.channelName);
    }
}
