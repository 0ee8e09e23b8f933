package com.lannelio.woochat.agora.activities;

/**
 * Shows the seconds left of the 15-second video screen.
 */
public class CountdownUpdateTask implements Runnable {
    public final VideoStrategyActivity activity;

    public CountdownUpdateTask(VideoStrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.tvTimer.setText(String.valueOf(activity.countdown));
        activity.binding.tvWaitTime.setText(String.valueOf(activity.countdown));
    }
}
