/*
 * Posted when a rejection's custom info contains "i_am_busy": shows the peer-busy toast and closes
 * the audio call screen.
 */
package com.lannelio.woochat.agora.activities;

import android.widget.Toast;

import com.lannelio.woochat.R;
import toast.ToastUtils;

public class PeerBusyTask implements Runnable {
    public final CallEventListener listener;

    public PeerBusyTask(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.show(R.string.other_busy, Toast.LENGTH_SHORT);
        listener.audioActivity.finish();
    }
}
