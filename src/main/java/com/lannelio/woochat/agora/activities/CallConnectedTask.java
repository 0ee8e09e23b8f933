/*
 * Runs on the audio screen's main-thread handler when a remote user joins, and switches the screen
 * from ringing to a live call. It records the peer uid and the connected flag, starts the
 * per-minute DiamondConsumeTask charge on a fresh executor, and starts the call timer once. It
 * then rearranges the visible controls and loads the peer's profile.
 */
package com.lannelio.woochat.agora.activities;

import android.os.SystemClock;
import android.view.View;

import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;

import com.lannelio.woochat.R;
import app.core.UserRepo;
import app.util3.DialogUtils;

import java.util.Collections;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallConnectedTask implements Runnable {
    public final int uid;
    public final CallEventListener listener;

    public CallConnectedTask(CallEventListener listener, int uid) {
        this.listener = listener;
        this.uid = uid;
    }

    @Override
    public void run() {
        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5034, "swChannelId=" + listener.audioActivity.channelName + ",uid=" + uid);
        // onUserLeave compares against this uid, so only this peer's departure ends the call.
        listener.audioActivity.remoteUid = uid;
        listener.audioActivity.connected = true;
        // Any executor left from an earlier join is shut down first, so a repeated join does not
        // leave two schedules charging.
        if (null != listener.audioActivity.diamondExecutor) {
            listener.audioActivity.diamondExecutor.shutdownNow();
            listener.audioActivity.diamondExecutor = null;
        }
        listener.audioActivity.diamondExecutor = new ScheduledThreadPoolExecutor(2);
        // Charge right away and then once a minute
        listener.audioActivity.diamondExecutor.scheduleAtFixedRate(listener.audioActivity.new DiamondConsumeTask(uid), 0, 60 * 1000, TimeUnit.MILLISECONDS);
        listener.audioActivity.viewBinding.rlyTopUserInfo.setVisibility(View.VISIBLE);
        listener.audioActivity.viewBinding.tvCallComment.setText(R.string.answered);
        // The timer base is set only on the first join; a repeated join keeps counting from the
        // original connect time.
        if (!listener.audioActivity.timerStarted) {
            listener.audioActivity.timerStarted = true;
            listener.audioActivity.viewBinding.cRecordNertc.setVisibility(View.VISIBLE);
            listener.audioActivity.viewBinding.cRecordNertc.setBase(SystemClock.elapsedRealtime());
            listener.audioActivity.viewBinding.cRecordNertc.start();
        }
        // Hides the loading that onAcceptClick showed.
        listener.audioActivity.hideLoading();
        listener.audioActivity.viewBinding.llyCancel.setVisibility(View.GONE);
        listener.audioActivity.viewBinding.tvCallComment.setVisibility(View.GONE);
        listener.audioActivity.viewBinding.llyDialogOperation.setVisibility(View.VISIBLE);
        listener.audioActivity.viewBinding.llyInvitedOperation.setVisibility(View.GONE);
        listener.audioActivity.viewBinding.ivSmall.setVisibility(View.VISIBLE);
        AVChatSoundPlayer.instance().stop();
        String accId = listener.audioActivity.fromAccountId;
        // The request is keyed by the activity's toString(), so onDestroy's removeCallbacks drops
        // this callback.
        UserRepo.UserRepoHolder.instance.fetchUsers(listener.audioActivity.toString(), Collections.singletonList(accId), new PeerInfoCallback(listener.audioActivity));
    }
}
