package com.lannelio.woochat.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lannelio.wooui.views.videoplayer.WooVideoStrategyPlayer;

/**
 * The views of activity_preview_video_strategy, which PreviewVideoStrategyActivity looks up.
 */
public final class PreviewVideoStrategyBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivAccept;
    public final ImageView ivLevel;
    public final ImageView ivPhoneVerify;
    public final ImageView ivReject;
    public final LinearLayout llAccept;
    public final RelativeLayout llHumanVerify;
    public final LinearLayout llInfo;
    public final WooVideoStrategyPlayer player;
    public final TextView tvCallComment;
    public final TextView tvCallUser;
    public final TextView tvCountry;
    public final TextView tvDistance;
    public final TextView tvGender;
    public final TextView tvHeight;

    public PreviewVideoStrategyBinding(RelativeLayout root, ImageView ivAccept, ImageView ivLevel,
                                       ImageView ivPhoneVerify, ImageView ivReject, LinearLayout llAccept,
                                       RelativeLayout llHumanVerify, LinearLayout llInfo, WooVideoStrategyPlayer player,
                                       TextView tvCallComment, TextView tvCallUser, TextView tvCountry,
                                       TextView tvDistance, TextView tvGender, TextView tvHeight) {
        this.root = root;
        this.ivAccept = ivAccept;
        this.ivLevel = ivLevel;
        this.ivPhoneVerify = ivPhoneVerify;
        this.ivReject = ivReject;
        this.llAccept = llAccept;
        this.llHumanVerify = llHumanVerify;
        this.llInfo = llInfo;
        this.player = player;
        this.tvCallComment = tvCallComment;
        this.tvCallUser = tvCallUser;
        this.tvCountry = tvCountry;
        this.tvDistance = tvDistance;
        this.tvGender = tvGender;
        this.tvHeight = tvHeight;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
