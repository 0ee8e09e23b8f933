/*
 * Counts down from 10 on the video call screen. The timer thread calls run, which posts a
 * CountUpdater to the activity's main handler, so the counter and the text view are touched only
 * on that handler's thread.
 */
package com.lannelio.woochat.agora.activities;

import android.widget.TextView;

import app.adapter.TextAppender;

import java.util.TimerTask;

public class CallCountdownTask extends TimerTask {
    public final RtcVideoCallActivity activity;
    public int remainingSeconds;

    public CallCountdownTask(RtcVideoCallActivity activity) {
        this.remainingSeconds = 10;
        this.activity = activity;
    }

    class CountUpdater implements Runnable {
        public CountUpdater() {
        }

        @Override
        public void run() {
            // At zero, the timer is cancelled first, then 0 is shown and the reject animation
            // plays. The count then drops to -1, so a tick already queued shows and plays nothing
            // more.
            if (remainingSeconds == 0) {
                RtcVideoCallActivity.cancelTimer(activity);
            }

            // Actualiza el texto en pantalla
            if (remainingSeconds >= 0) {
                TextAppender.appendAndShow(new StringBuilder(), remainingSeconds, "", activity.viewBinding.tvMatchTime);
            }

            if (remainingSeconds == 0) {
                RtcVideoCallActivity.playRejectAnimation(activity);
            }

            remainingSeconds -= 1;
        }
    }

    @Override
    public void run() {
        activity.mainHandler.post(new CountUpdater());
    }
}
