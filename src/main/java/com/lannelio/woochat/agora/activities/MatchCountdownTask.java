package com.lannelio.woochat.agora.activities;

import java.util.TimerTask;

/**
 * The ten seconds a match call rings: each second the seconds left are shown; at the end the
 * invite is given up and the screen closes.
 */
public class MatchCountdownTask extends TimerTask {
    public final RtcVideoCallActivity activity;
    public int secondsLeft = 10;

    public MatchCountdownTask(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final int left = secondsLeft--;
        activity.mainHandler.post(() -> {
            if (left > 0) {
                activity.viewBinding.tvMatchTime.setText(left + "s");
            } else {
                cancel();
                activity.finish();
            }
        });
    }
}
