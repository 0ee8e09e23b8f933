/*
 * Runs on the main thread when a remote user joins and switches the screen from ringing to an
 * active call. It attaches the remote video once, stops matching, and restarts the per-minute
 * diamond charge. It then starts the call timer once, swaps the waiting controls for in-call ones,
 * stops the ring sound and queries the relation with the peer.
 */
package com.lannelio.woochat.agora.activities;

import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import app.util3.DialogUtils;
import com.lannelio.woochat.R;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woochat.match.MatchManager;
import app.core.UserRepo;

import java.util.Collections;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RemoteJoinTask implements Runnable {
    public final CallEventListener listener;
    public final int uid;

    public RemoteJoinTask(CallEventListener callEventListener, int i) {
        this.listener = callEventListener;
        this.uid = i;
    }

    @Override
    public void run() {
        RtcVideoCallActivity activity = this.listener.activity;
        // remoteUid is updated on every join, so later leave events are matched against the newest
        // uid.
        activity.remoteUid = this.uid;
        // The remote view is created only when the container is empty, so a repeated join keeps
        // the first view and does not stack surfaces.
        if (activity.viewBinding.remoteVideoViewContainer.getChildCount() == 0) {
            SurfaceView remoteView = RtcManager.Holder.INSTANCE.createVideoView(this.uid, false);
            activity.remoteSurfaceView = remoteView;
            activity.viewBinding.remoteVideoViewContainer.addView(remoteView);
            activity.viewBinding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
            activity.viewBinding.ivSmall.setVisibility(View.VISIBLE);
            activity.viewBinding.tvCallComment.setText(R.string.answered);
            activity.setupLocalVideo();
        }
        CallEventListener callEventListener = this.listener;
        int i = this.uid;
        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5034, "swChannelId=" + callEventListener.activity.channelName + ",uid=" + i);
        MatchManager.Holder.INSTANCE.resetMatchState();
        MatchManager.Holder.INSTANCE.stopMatching();
        RtcVideoCallActivity activity2 = callEventListener.activity;
        // The match countdown is stopped as soon as someone joins.
        if (activity2.matchCall) {
            RtcVideoCallActivity.cancelTimer(activity2);
        }
        callEventListener.activity.remoteJoined = true;
        // Any earlier scheduler is shut down before a new one is created, so only one charge
        // schedule runs per screen.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = callEventListener.activity.callScheduler;
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdownNow();
            callEventListener.activity.callScheduler = null;
        }
        callEventListener.activity.callScheduler = new ScheduledThreadPoolExecutor(2);
        RtcVideoCallActivity activity3 = callEventListener.activity;
        // 每分钟扣一次钻石
        activity3.callScheduler.scheduleAtFixedRate(activity3.new ConsumeDiamondTask(i), 0L, 60000L, TimeUnit.MILLISECONDS);
        callEventListener.activity.viewBinding.localVideoViewContainer.setVisibility(View.VISIBLE);
        callEventListener.activity.connected = true;
        DialogUtils.reportError("CallVideoActivity", "NERTCCallingDelegateOnUserEnter", 5013, "uid:" + i);
        RtcVideoCallActivity activity4 = callEventListener.activity;
        // The chronometer base is set only on the first join, so the shown time keeps counting
        // across rejoins.
        if (!activity4.chronometerStarted) {
            activity4.chronometerStarted = true;
            activity4.viewBinding.tvCallComment.setVisibility(View.GONE);
            activity4.viewBinding.cRecordNertc.setVisibility(View.VISIBLE);
            activity4.viewBinding.cRecordNertc.setBase(SystemClock.elapsedRealtime());
            activity4.viewBinding.cRecordNertc.start();
        }
        // This hides the loading indicator that the answer tap showed.
        callEventListener.activity.hideLoading();
        callEventListener.activity.viewBinding.ivCallUser.setVisibility(View.GONE);
        callEventListener.activity.viewBinding.llCallPrice.setVisibility(View.GONE);
        callEventListener.activity.viewBinding.rlMatchCallLayout.setVisibility(View.GONE);
        callEventListener.activity.viewBinding.llyCancel.setVisibility(View.GONE);
        callEventListener.activity.viewBinding.llyDialogOperation.setVisibility(View.VISIBLE);
        callEventListener.activity.viewBinding.llyInvitedOperation.setVisibility(View.GONE);
        callEventListener.activity.viewBinding.rlyTopUserInfo.setVisibility(View.VISIBLE);
        callEventListener.activity.viewBinding.llInfo.setVisibility(View.GONE);
        callEventListener.activity.viewBinding.llHumanVerify.setVisibility(View.GONE);
        AVChatSoundPlayer.instance().stop();
        RtcVideoCallActivity activity5 = callEventListener.activity;
        String str = activity5.fromAccountId;
        // The relation query is tagged with the activity's toString(), and onDestroy cancels it
        // with the same tag.
        UserRepo.UserRepoHolder.instance.fetchUsers(activity5.toString(), Collections.singletonList(str), new RelationLoadCallback(activity5));
        // The gift button appears only if the peer's profile has already loaded.
        if (callEventListener.activity.remoteUser != null && callEventListener.activity.connected) {
            ((View) callEventListener.activity.viewBinding.ivSendGift.getParent()).setVisibility(View.VISIBLE);
        }
    }
}
