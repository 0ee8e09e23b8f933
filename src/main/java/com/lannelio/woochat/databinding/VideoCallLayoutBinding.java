package com.lannelio.woochat.databinding;

import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lannelio.wooui.views.CircleProgressView;
import com.lannelio.wooui.views.MyGifView;
import com.opensource.svgaplayer.SVGAImageView;

import app.binding.GiftLayoutBinding;

/**
 * The views of video_call_layout, looked up by RtcVideoCallActivity.initViews in this order.
 */
public final class VideoCallLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final Chronometer cRecordNertc;
    public final CircleProgressView cpvLeft;
    public final CircleProgressView cpvRight;
    public final FrameLayout flGiftLayout;
    public final MyGifView gifHeartAir;
    public final MyGifView gifHeartBroken;
    public final LinearLayout ivAccept;
    public final ImageView ivAudioControl;
    public final ImageView ivCallUser;
    public final ImageView ivCallUser2;
    public final ImageView ivCameraSwitch;
    public final ImageView ivCancel;
    public final ImageView ivCancelMatch;
    public final ImageView ivFlag;
    public final ImageView ivFollow;
    public final ImageView ivHangup;
    public final ImageView ivItInfoVideo;
    public final ImageView ivLeftHead;
    public final ImageView ivLevel;
    public final ImageView ivPhoneVerify;
    public final ImageView ivRadarBg1;
    public final ImageView ivRadarBg2;
    public final ImageView ivRadarBg3;
    public final ImageView ivRadarHeart;
    public final ImageView ivReject;
    public final ImageView ivRightHead;
    public final ImageView ivSendGift;
    public final ImageView ivSmall;
    public final GiftLayoutBinding layoutGift;
    public final LinearLayout llCallPrice;
    public final RelativeLayout llHumanVerify;
    public final LinearLayout llInfo;
    public final LinearLayout llYouMissed;
    public final LinearLayout llyCancel;
    public final LinearLayout llyDialogOperation;
    public final LinearLayout llyInvitedOperation;
    public final FrameLayout localVideoViewContainer;
    public final FrameLayout remoteVideoViewContainer;
    public final RelativeLayout rlFollow;
    public final RelativeLayout rlMatchCallLayout;
    public final RelativeLayout rlRadar;
    public final RelativeLayout rlRadarHeart;
    public final RelativeLayout rlyTopUserInfo;
    public final SVGAImageView svgImageView;
    public final TextView tvCallComment;
    public final TextView tvCallPrice;
    public final TextView tvCallUser;
    public final TextView tvCountry;
    public final TextView tvDistance;
    public final TextView tvGender;
    public final TextView tvHeight;
    public final TextView tvLevel;
    public final TextView tvMatchSuccess;
    public final TextView tvMatchTime;
    public final TextView tvMissed;
    public final TextView tvNickname;

    public VideoCallLayoutBinding(RelativeLayout root,
            Chronometer cRecordNertc,
            CircleProgressView cpvLeft,
            CircleProgressView cpvRight,
            FrameLayout flGiftLayout,
            MyGifView gifHeartAir,
            MyGifView gifHeartBroken,
            LinearLayout ivAccept,
            ImageView ivAudioControl,
            ImageView ivCallUser,
            ImageView ivCallUser2,
            ImageView ivCameraSwitch,
            ImageView ivCancel,
            ImageView ivCancelMatch,
            ImageView ivFlag,
            ImageView ivFollow,
            ImageView ivHangup,
            ImageView ivItInfoVideo,
            ImageView ivLeftHead,
            ImageView ivLevel,
            ImageView ivPhoneVerify,
            ImageView ivRadarBg1,
            ImageView ivRadarBg2,
            ImageView ivRadarBg3,
            ImageView ivRadarHeart,
            ImageView ivReject,
            ImageView ivRightHead,
            ImageView ivSendGift,
            ImageView ivSmall,
            GiftLayoutBinding layoutGift,
            LinearLayout llCallPrice,
            RelativeLayout llHumanVerify,
            LinearLayout llInfo,
            LinearLayout llYouMissed,
            LinearLayout llyCancel,
            LinearLayout llyDialogOperation,
            LinearLayout llyInvitedOperation,
            FrameLayout localVideoViewContainer,
            FrameLayout remoteVideoViewContainer,
            RelativeLayout rlFollow,
            RelativeLayout rlMatchCallLayout,
            RelativeLayout rlRadar,
            RelativeLayout rlRadarHeart,
            RelativeLayout rlyTopUserInfo,
            SVGAImageView svgImageView,
            TextView tvCallComment,
            TextView tvCallPrice,
            TextView tvCallUser,
            TextView tvCountry,
            TextView tvDistance,
            TextView tvGender,
            TextView tvHeight,
            TextView tvLevel,
            TextView tvMatchSuccess,
            TextView tvMatchTime,
            TextView tvMissed,
            TextView tvNickname) {
        this.root = root;
        this.cRecordNertc = cRecordNertc;
        this.cpvLeft = cpvLeft;
        this.cpvRight = cpvRight;
        this.flGiftLayout = flGiftLayout;
        this.gifHeartAir = gifHeartAir;
        this.gifHeartBroken = gifHeartBroken;
        this.ivAccept = ivAccept;
        this.ivAudioControl = ivAudioControl;
        this.ivCallUser = ivCallUser;
        this.ivCallUser2 = ivCallUser2;
        this.ivCameraSwitch = ivCameraSwitch;
        this.ivCancel = ivCancel;
        this.ivCancelMatch = ivCancelMatch;
        this.ivFlag = ivFlag;
        this.ivFollow = ivFollow;
        this.ivHangup = ivHangup;
        this.ivItInfoVideo = ivItInfoVideo;
        this.ivLeftHead = ivLeftHead;
        this.ivLevel = ivLevel;
        this.ivPhoneVerify = ivPhoneVerify;
        this.ivRadarBg1 = ivRadarBg1;
        this.ivRadarBg2 = ivRadarBg2;
        this.ivRadarBg3 = ivRadarBg3;
        this.ivRadarHeart = ivRadarHeart;
        this.ivReject = ivReject;
        this.ivRightHead = ivRightHead;
        this.ivSendGift = ivSendGift;
        this.ivSmall = ivSmall;
        this.layoutGift = layoutGift;
        this.llCallPrice = llCallPrice;
        this.llHumanVerify = llHumanVerify;
        this.llInfo = llInfo;
        this.llYouMissed = llYouMissed;
        this.llyCancel = llyCancel;
        this.llyDialogOperation = llyDialogOperation;
        this.llyInvitedOperation = llyInvitedOperation;
        this.localVideoViewContainer = localVideoViewContainer;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.rlFollow = rlFollow;
        this.rlMatchCallLayout = rlMatchCallLayout;
        this.rlRadar = rlRadar;
        this.rlRadarHeart = rlRadarHeart;
        this.rlyTopUserInfo = rlyTopUserInfo;
        this.svgImageView = svgImageView;
        this.tvCallComment = tvCallComment;
        this.tvCallPrice = tvCallPrice;
        this.tvCallUser = tvCallUser;
        this.tvCountry = tvCountry;
        this.tvDistance = tvDistance;
        this.tvGender = tvGender;
        this.tvHeight = tvHeight;
        this.tvLevel = tvLevel;
        this.tvMatchSuccess = tvMatchSuccess;
        this.tvMatchTime = tvMatchTime;
        this.tvMissed = tvMissed;
        this.tvNickname = tvNickname;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
