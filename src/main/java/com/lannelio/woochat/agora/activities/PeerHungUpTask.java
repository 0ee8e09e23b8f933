/*
 * Posted when the joined remote uid leaves the channel: reports event 5035 with the channel and
 * uid, shows a long hung-up toast and closes the audio call screen.
 */
package com.lannelio.woochat.agora.activities;

import android.widget.Toast;

import com.lannelio.woochat.R;
import toast.ToastUtils;
import app.util3.DialogUtils;

public class PeerHungUpTask implements Runnable {
    public final int uid;
    public final CallEventListener listener;

    public PeerHungUpTask(CallEventListener listener, int uid) {
        this.listener = listener;
        this.uid = uid;
    }

    @Override
    public void run() {
        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5035, "swChannelId=" + listener.audioActivity.channelName + ",uid=" + uid);
        ToastUtils.show(R.string.other_hung_up, Toast.LENGTH_LONG);
        listener.audioActivity.finish();
    }
}
