package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.GiftLayoutBinding;

import com.cyletix.android.R;

/**
 * Views of activity_it_info (ItInfoActivity, another user's profile).
 */
public final class ItInfoBinding implements ViewBinding {

    /** A block of the screen that is shown or hidden as a whole (loading, network error). */
    public static final class Part implements ViewBinding {
        public final View root;

        public Part(View root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    @NonNull
    public final RelativeLayout layoutRoot;
    public final ImageView backView;
    /** Opens the report/block menu. */
    public final ImageView menuView;

    /** Stands in the body's place until the first request starts. */
    public final View emptyView;
    public final View contentLayout;
    public final Part loadingLayout;
    public final Part errorLayout;
    public final TextView retryView;

    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final ImageView ivLevel;
    public final ImageView ivVip;
    public final ImageView ivHumanVerify;
    public final ImageView ivPhoneVerify;
    public final TextView tvAge;
    public final TextView tvHeightValue;
    public final TextView tvOnlineStatus;
    public final TextView tvUserId;
    public final TextView tvLocation;
    public final TextView tvDistance;
    public final TextView followView;

    public final LinearLayout infoLayout;
    public final TextView tvHeight;
    public final TextView tvWeight;
    public final TextView tvJob;
    public final TextView tvBirthday;
    public final TextView tvLoveConcept;
    public final TextView tvPurpose;
    public final TextView tvLastLogin;

    public final TextView photoTitle;
    public final RecyclerView photoList;
    public final TextView videoTitle;
    public final RecyclerView videoList;
    public final TextView tagTitle;
    public final RecyclerView tagList;

    public final TextView sayHiView;
    public final TextView chatView;
    public final LinearLayout videoCallView;
    public final LinearLayout voiceCallView;
    public final TextView videoPrice;
    public final TextView voicePrice;

    /** The gift button, which opens the gift panel. */
    public final View moreView;
    public final ImageView ivGiftIcon;
    public final TextView touchTip;
    /** Dims the screen behind the gift panel; a touch closes both. */
    public final View giftPanelMask;
    public final GiftLayoutBinding giftPanelContainer;

    private ItInfoBinding(View root) {
        layoutRoot = (RelativeLayout) root;
        backView = find(root, R.id.iv_back);
        menuView = find(root, R.id.iv_menu);
        emptyView = find(root, R.id.empty_view);
        contentLayout = find(root, R.id.sv_content);
        loadingLayout = new Part(find(root, R.id.ll_load));
        errorLayout = new Part(find(root, R.id.ll_network));
        retryView = find(root, R.id.tv_retry);
        ivAvatar = find(root, R.id.iv_avatar);
        tvNickname = find(root, R.id.tv_nickname);
        ivLevel = find(root, R.id.iv_level);
        ivVip = find(root, R.id.iv_vip);
        ivHumanVerify = find(root, R.id.iv_human_verify);
        ivPhoneVerify = find(root, R.id.iv_phone_verify);
        tvAge = find(root, R.id.tv_age);
        tvHeightValue = find(root, R.id.tv_height_value);
        tvOnlineStatus = find(root, R.id.tv_online_status);
        tvUserId = find(root, R.id.tv_user_id);
        tvLocation = find(root, R.id.tv_location);
        tvDistance = find(root, R.id.tv_distance);
        followView = find(root, R.id.tv_follow);
        infoLayout = find(root, R.id.ll_info);
        tvHeight = find(root, R.id.tv_height);
        tvWeight = find(root, R.id.tv_weight);
        tvJob = find(root, R.id.tv_job);
        tvBirthday = find(root, R.id.tv_birthday);
        tvLoveConcept = find(root, R.id.tv_love_concept);
        tvPurpose = find(root, R.id.tv_purpose);
        tvLastLogin = find(root, R.id.tv_last_login);
        photoTitle = find(root, R.id.tv_photo_title);
        photoList = find(root, R.id.rv_photos);
        videoTitle = find(root, R.id.tv_video_title);
        videoList = find(root, R.id.rv_videos);
        tagTitle = find(root, R.id.tv_tags_title);
        tagList = find(root, R.id.rv_tags);
        sayHiView = find(root, R.id.tv_say_hi);
        chatView = find(root, R.id.tv_chat);
        videoCallView = find(root, R.id.ll_video_call);
        voiceCallView = find(root, R.id.ll_voice_call);
        videoPrice = find(root, R.id.tv_video_price);
        voicePrice = find(root, R.id.tv_voice_price);
        moreView = find(root, R.id.fl_gift);
        ivGiftIcon = find(root, R.id.iv_gift_icon);
        touchTip = find(root, R.id.tv_touch_tip);
        giftPanelMask = find(root, R.id.v_gift_mask);
        giftPanelContainer = GiftLayoutBinding.bind(find(root, R.id.gift_panel));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return layoutRoot;
    }

    public static ItInfoBinding inflate(LayoutInflater inflater) {
        return new ItInfoBinding(inflater.inflate(R.layout.activity_it_info, null, false));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
