package com.lannelio.woochat.agora.activities;

import android.view.View;

import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import app.core.UserRepo;
import pay.google.ClickHandler;

/**
 * Once a video call connects: offers to follow the other party when this user does not follow
 * them yet; a tap on the follow button (ClickHandler) follows and hides it.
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
            ((View) activity.viewBinding.ivSendGift.getParent()).setVisibility(View.VISIBLE);
        }
        if (user.followed) {
            activity.viewBinding.rlFollow.setVisibility(View.GONE);
            return;
        }
        activity.viewBinding.rlFollow.setVisibility(View.VISIBLE);
        activity.viewBinding.rlFollow.setOnClickListener(new ClickHandler(new RtcVideoCallHolder(activity)));
    }

    @Override
    public void onLoadFailed() {
    }
}
