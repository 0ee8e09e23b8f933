package com.lannelio.woochat.agora.activities;

import android.view.View;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import app.core.UserRepo;
import app.util.FollowManager;
import toast.ToastUtils;

/**
 * Once a video call connects: offers to follow the other party when this user does not follow
 * them yet; a tap on the follow button follows and hides it.
 */
public class RelationLoadCallback implements UserRepo.UserListCallback {
    public final RtcVideoCallActivity activity;

    public RelationLoadCallback(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUsersLoaded(List<UserBean> users) {
        if (users == null || users.isEmpty() || activity.isDestroyed()) {
            return;
        }
        UserBean user = users.get(0);
        activity.remoteUser = user;
        if (activity.connected) {
            activity.viewBinding.ivSendGift.setVisibility(View.VISIBLE);
        }
        if (user.followed) {
            activity.viewBinding.rlFollow.setVisibility(View.GONE);
            return;
        }
        activity.viewBinding.rlFollow.setVisibility(View.VISIBLE);
        activity.viewBinding.rlFollow.setOnClickListener(v ->
                FollowManager.getInstance().follow(activity.toString(), user.userStringId, new FollowManager.FollowCallback() {
                    @Override
                    public void onSuccess2() {
                        if (!activity.isDestroyed()) {
                            activity.viewBinding.rlFollow.setVisibility(View.GONE);
                            ToastUtils.show(R.string.follow_suc, 0);
                        }
                    }

                    @Override
                    public void onFailure2() {
                        ToastUtils.show(R.string.follow_error, 0);
                    }
                }));
    }

    @Override
    public void onLoadFailed() {
    }
}
