/*
 * On invite timeout, tells a caller that the peer did not pick up and every other role that the
 * call timed out, judged by isCallerOf, then closes the screen.
 */
package com.lannelio.woochat.agora.activities;

import android.widget.Toast;

import com.lannelio.woochat.R;
import toast.ToastUtils;

public class NoAnswerTimeoutTask implements Runnable {
    public final CallEventListener listener;

    public NoAnswerTimeoutTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (RtcAudioCallActivity.isCallerOf(listener.audioActivity)) {
            ToastUtils.show(R.string.avchat_no_pick_up, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(R.string.call_timeout, Toast.LENGTH_SHORT);
        }
        listener.audioActivity.finish();
    }
}
