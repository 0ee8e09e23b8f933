package com.lannelio.woochat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.cyletix.android.R;
import com.lannelio.wooui.views.videoplayer.WooVideoStrategyPlayer;

/**
 * The views of activity_video_strategy, the 15-second video call screen.
 */
public final class VideoStrategyBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivAudioControl;
    public final View ivCameraSwitch;
    public final View ivCancel;
    public final View llAccept;
    public final View ivReject;
    public final View ivVip;
    public final View ivAccept;
    public final TextView tvWaitTime;
    public final TextView tvTimer;
    public final WooVideoStrategyPlayer player;
    public final ImageView ivFlag;
    public final ImageView ivCallUser;
    public final ImageView ivBg;
    public final TextView tvCallUser;
    public final View llHumanVerify;
    public final TextView tvCountry;
    public final TextView tvDistance;
    public final TextView tvHeight;
    public final TextView tvGender;
    public final ImageView ivLevel;
    public final SurfaceView surfaceView;
    public final View rlControl;
    public final View llTimer;
    public final View llWait;
    public final View tvWait;
    public final View rlWait;
    public final View llInfo;
    public final View videoMask;
    public final View flVideo;
    public final View llWatch;
    public final View ivWatchPulse;
    public final ImageView ivWatchGif;
    public final View ivCover;
    public final View llAnswer;
    public final View tvHint;
    public final View ivAvatar;
    public final View tvName;
    public final View llCaller;

    private VideoStrategyBinding(RelativeLayout root) {
        this.root = root;
        this.ivAudioControl = require(root, R.id.iv_audio_control);
        this.ivCameraSwitch = require(root, R.id.iv_camera_switch);
        this.ivCancel = require(root, R.id.iv_cancel);
        this.llAccept = require(root, R.id.ll_accept);
        this.ivReject = require(root, R.id.iv_reject);
        this.ivVip = require(root, R.id.iv_vip);
        this.ivAccept = require(root, R.id.iv_accept);
        this.tvWaitTime = require(root, R.id.tv_wait_time);
        this.tvTimer = require(root, R.id.tv_timer);
        this.player = require(root, R.id.player);
        this.ivFlag = require(root, R.id.iv_flag);
        this.ivCallUser = require(root, R.id.iv_call_user);
        this.ivBg = require(root, R.id.iv_bg);
        this.tvCallUser = require(root, R.id.tv_call_user);
        this.llHumanVerify = require(root, R.id.ll_humanVerify);
        this.tvCountry = require(root, R.id.tv_country);
        this.tvDistance = require(root, R.id.tv_distance);
        this.tvHeight = require(root, R.id.tv_height);
        this.tvGender = require(root, R.id.tv_gender);
        this.ivLevel = require(root, R.id.iv_level);
        this.surfaceView = require(root, R.id.surface_view);
        this.rlControl = require(root, R.id.rl_control);
        this.llTimer = require(root, R.id.ll_timer);
        this.llWait = require(root, R.id.ll_wait);
        this.tvWait = require(root, R.id.tv_wait);
        this.rlWait = require(root, R.id.rl_wait);
        this.llInfo = require(root, R.id.ll_info);
        this.videoMask = require(root, R.id.video_mask);
        this.flVideo = require(root, R.id.fl_video);
        this.llWatch = require(root, R.id.ll_watch);
        this.ivWatchPulse = require(root, R.id.iv_watch_pulse);
        this.ivWatchGif = require(root, R.id.iv_watch_gif);
        this.ivCover = require(root, R.id.iv_cover);
        this.llAnswer = require(root, R.id.ll_answer);
        this.tvHint = require(root, R.id.tv_hint);
        this.ivAvatar = require(root, R.id.iv_avatar);
        this.tvName = require(root, R.id.tv_name);
        this.llCaller = require(root, R.id.ll_caller);
    }

    public static VideoStrategyBinding inflate(LayoutInflater inflater) {
        return new VideoStrategyBinding((RelativeLayout) inflater.inflate(R.layout.activity_video_strategy, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
