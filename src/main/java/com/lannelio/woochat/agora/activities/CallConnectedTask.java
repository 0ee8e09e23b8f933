package com.lannelio.woochat.agora.activities;

import android.os.SystemClock;
import android.view.View;

import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;

import app.main.chat.R;
import app.main.chat.call.callback.PeerInfoCallback;
import app.main.chat.repository.PeerInfoRepository;
import app.tools.core.log.EventLogger;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs when the remote user joins: it starts billing, the timer and the in-call controls.
 */
public class CallConnectedTask implements Runnable {
    public final int uid;
    public final CallEventListener listener;

    public CallConnectedTask(CallEventListener listener, int uid) {
        this.listener = listener;
        this.uid = uid;
    }

    @Override
    public void run() {
        EventLogger.report("CallAudioActivity", "ConsumeDiamond", 5034, "swChannelId=" + listener.activity.channelName + ",uid=" + uid);
        listener.activity.remoteUid = uid;
        listener.activity.connected = true;
        // Any earlier schedule is shut down first, so a repeated join cannot charge twice.
        if (null != listener.activity.diamondExecutor) {
            listener.activity.diamondExecutor.shutdownNow();
            listener.activity.diamondExecutor = null;
        }
        listener.activity.diamondExecutor = new ScheduledThreadPoolExecutor(2);
        // Charge right away and then once a minute
        listener.activity.diamondExecutor.scheduleAtFixedRate(listener.activity.new DiamondConsumeTask(uid), 0, 60 * 1000, TimeUnit.MILLISECONDS);
        listener.activity.viewBinding.rlyTopUserInfo.setVisibility(View.VISIBLE);
        listener.activity.viewBinding.tvCallComment.setText(R.string.answered);
        // The timer is started only once, so a second join does not reset the displayed time.
        if (!listener.activity.timerStarted) {
            listener.activity.timerStarted = true;
            listener.activity.viewBinding.cRecordNertc.setVisibility(View.VISIBLE);
            listener.activity.viewBinding.cRecordNertc.setBase(SystemClock.elapsedRealtime());
            listener.activity.viewBinding.cRecordNertc.start();
        }
        listener.activity.hideLoading();
        listener.activity.viewBinding.llyCancel.setVisibility(View.GONE);
        listener.activity.viewBinding.tvCallComment.setVisibility(View.GONE);
        listener.activity.viewBinding.llyDialogOperation.setVisibility(View.VISIBLE);
        listener.activity.viewBinding.llyInvitedOperation.setVisibility(View.GONE);
        listener.activity.viewBinding.ivSmall.setVisibility(View.VISIBLE);
        AVChatSoundPlayer.instance().stop();
        String accId = listener.activity.fromAccountId;
        PeerInfoRepository.Holder.INSTANCE.load(listener.activity.toString(), accId, new PeerInfoCallback(listener.activity));
    }
}
