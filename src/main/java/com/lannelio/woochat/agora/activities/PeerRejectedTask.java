/*
 * Handles any rejection without the busy marker: shows the rejected toast and closes the audio
 * call screen, whose finish() then leaves the channel.
 */
package com.lannelio.woochat.agora.activities;

import android.widget.Toast;

import com.lannelio.woochat.R;
import toast.ToastUtils;

public class PeerRejectedTask implements Runnable {
    public final CallEventListener listener;

    public PeerRejectedTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.show(R.string.avchat_has_reject, Toast.LENGTH_SHORT);
        listener.audioActivity.finish();
    }
}
