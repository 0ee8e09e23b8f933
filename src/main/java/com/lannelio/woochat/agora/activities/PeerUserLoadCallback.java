package com.lannelio.woochat.agora.activities;

import android.text.TextUtils;
import android.view.View;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.local.KeyValueData;

import java.util.List;

import app.core.UserRepo;
import image.ImageLoader;
import util.DimenUtils;

/**
 * Shows the other party of a video call once its profile is loaded: name, avatar, flag, place,
 * distance, height, age and gender, level and verification marks; a match call also shows both
 * avatars.
 */
public class PeerUserLoadCallback implements UserRepo.UserListCallback {
    public final RtcVideoCallActivity activity;

    public PeerUserLoadCallback(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUsersLoaded(List<UserBean> users) {
        if (users == null || users.isEmpty() || activity.isDestroyed()) {
            return;
        }
        UserBean user = users.get(0);
        activity.remoteUser = user;
        activity.viewBinding.tvCallUser.setText(user.nickname);
        activity.viewBinding.tvNickname.setText(user.nickname);
        ImageLoader.loadRounded(activity, user.smallIcon, activity.viewBinding.ivCallUser, DimenUtils.dp2px(45));
        ImageLoader.loadRounded(activity, user.smallIcon, activity.viewBinding.ivCallUser2, DimenUtils.dp2px(20));
        ImageLoader.load(activity, user.nationalFlagUrl, activity.viewBinding.ivFlag);
        activity.viewBinding.llHumanVerify.setVisibility(user.humanVerify ? View.VISIBLE : View.GONE);
        activity.viewBinding.ivPhoneVerify.setVisibility(user.phoneVerify ? View.VISIBLE : View.GONE);
        String place = !TextUtils.isEmpty(user.city) ? user.city : user.country;
        showText(activity.viewBinding.tvCountry, place);
        showText(activity.viewBinding.tvDistance,
                TextUtils.isEmpty(user.distance) ? null : user.distance + activity.getString(R.string.km));
        showText(activity.viewBinding.tvHeight, user.height > 0 ? String.valueOf(user.height) : null);
        activity.viewBinding.tvGender.setText(String.valueOf(user.age));
        activity.viewBinding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                "2".equals(user.gender) ? R.mipmap.icon_video_woman : R.mipmap.icon_video_man, 0, 0, 0);
        if (user.levelData != null && user.levelData.level > 0) {
            activity.viewBinding.ivLevel.setVisibility(View.VISIBLE);
            activity.viewBinding.tvLevel.setVisibility(View.VISIBLE);
            activity.viewBinding.tvLevel.setText(String.valueOf(user.levelData.level));
            ImageLoader.loadWithPlaceholder(activity, user.levelData.smallIcon, activity.viewBinding.ivLevel, -1, -1,
                    R.mipmap.level_small_icon_place_holder, R.mipmap.level_small_icon_place_holder);
        } else {
            activity.viewBinding.ivLevel.setVisibility(View.GONE);
            activity.viewBinding.tvLevel.setVisibility(View.GONE);
        }
        activity.viewBinding.llInfo.setVisibility(View.VISIBLE);
        if (activity.matchCall) {
            UserBean me = KeyValueData.getInstance().getLoginUser();
            if (me != null) {
                ImageLoader.loadRounded(activity, me.smallIcon, activity.viewBinding.ivLeftHead, DimenUtils.dp2px(35));
            }
            ImageLoader.loadRounded(activity, user.smallIcon, activity.viewBinding.ivRightHead, DimenUtils.dp2px(35));
        }
        // The gift button is shown once both the profile and the connection are there.
        if (activity.connected) {
            ((View) activity.viewBinding.ivSendGift.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed() {
    }

    private static void showText(android.widget.TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
