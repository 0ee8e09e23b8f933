package com.lannelio.woochat.custom;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lannelio.woochat.agora.activities.PreviewVideoStrategyActivity;
import com.lannelio.woodata.entities.UserBean;

import java.util.TimerTask;

/**
 * Tries again to start a strategy call that came while another call was being answered; the
 * intent already holds the user, the video and its duration.
 */
public class AnswerCallTask extends TimerTask {
    public final PreviewLaunchCallback request;

    public AnswerCallTask(PreviewLaunchCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        Intent intent = request.intent;
        new Handler(Looper.getMainLooper()).post(() -> PreviewVideoStrategyActivity.launchPreview(
                (UserBean) intent.getSerializableExtra("intent_key_user"), intent,
                intent.getStringExtra("intent_key_video_url"), intent.getIntExtra("intent_key_video_duration", 0),
                request));
    }
}
