/*
 * Ends the call when the remote user leaves: it resets matching for match calls, logs, shows a
 * toast and finishes the screen, which leaves the channel.
 */
package com.lannelio.woochat.agora.activities;

import app.util3.DialogUtils;
import toast.ToastUtils;
import com.lannelio.woochat.R;
import com.lannelio.woochat.match.MatchManager;

public class RemoteHangUpTask implements Runnable {
    public final CallEventListener listener;
    public final int uid;

    public RemoteHangUpTask(CallEventListener callEventListener, int i) {
        this.listener = callEventListener;
        this.uid = i;
    }

    @Override
    public void run() {
        if (this.listener.activity.matchCall) {
            // For match calls, matching is reset and stopped before the screen closes.
            MatchManager.Holder.INSTANCE.resetMatchState();
            MatchManager.Holder.INSTANCE.stopMatching();
        }
        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5035, "swChannelId=" + this.listener.activity.channelName + ",uid=" + this.uid);
        ToastUtils.show(R.string.other_hung_up, 1);
        this.listener.activity.finish();
    }
}
