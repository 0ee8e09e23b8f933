package com.lannelio.woochat.agora.activities;

/**
 * Clears the match countdown shown on a video call screen.
 */
public class MatchTimerResetTask implements Runnable {
    public final RtcVideoCallActivity activity;

    public MatchTimerResetTask(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewBinding.tvMatchTime.setText("");
    }
}
