/*
 * Ends an unanswered call: it stops matching, shows a role-specific toast, plays the no-response
 * sound and finishes the screen.
 */
package com.lannelio.woochat.agora.activities;

import android.widget.Toast;

import toast.ToastUtils;
import com.lannelio.woochat.R;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woochat.match.MatchManager;

public class InviteTimeoutTask implements Runnable {
    public final CallEventListener listener;

    public InviteTimeoutTask(CallEventListener callEventListener) {
        this.listener = callEventListener;
    }

    @Override
    public void run() {
        MatchManager.Holder.INSTANCE.stopMatching();
        // The caller is told nobody picked up; any other role sees the generic timeout toast.
        if (this.listener.activity.isCaller()) {
            ToastUtils.show(R.string.avchat_no_pick_up, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(R.string.call_timeout, Toast.LENGTH_SHORT);
        }
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE);
        this.listener.activity.finish();
    }
}
