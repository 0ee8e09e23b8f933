package com.lannelio.woochat.agora.activities;

import android.text.TextUtils;
import android.view.View;

import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import app.core.UserRepo;
import image.ImageLoader;
import util.DimenUtils;

/**
 * Shows the other party of an audio call once its profile is loaded: name, avatar and place.
 */
public class CallUsersCallback implements UserRepo.UserListCallback {
    public final RtcAudioCallActivity activity;

    public CallUsersCallback(RtcAudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUsersLoaded(List<UserBean> users) {
        if (users == null || users.isEmpty() || activity.isDestroyed()) {
            return;
        }
        UserBean user = users.get(0);
        activity.peerUser = user;
        activity.viewBinding.tvCallUser.setText(user.nickname);
        ImageLoader.loadRounded(activity, user.smallIcon, activity.viewBinding.ivCallUser, DimenUtils.dp2px(45));
        activity.viewBinding.llHumanVerify.setVisibility(user.humanVerify ? View.VISIBLE : View.GONE);
        String place = !TextUtils.isEmpty(user.city) ? user.city : user.country;
        activity.viewBinding.tvCountry.setText(place);
        activity.viewBinding.llInfo.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
    }
}
