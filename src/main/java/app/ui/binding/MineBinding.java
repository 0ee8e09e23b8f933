package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the Me tab (layout fragment_own). stoneCount, vipIcon, vipContainer and expireTimeView
 * are the names some callers use for tvDiamond, ivVip, llVipTag and tvTime.
 */
public final class MineBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FrameLayout flSetting;
    public final ImageView ivAvatar;
    public final ImageView ivCamera;
    public final ImageView ivCountyFlag;
    public final ImageView ivMsgBack;
    public final ImageView ivMsgIcon;
    public final ImageView ivUpdate;
    public final ImageView ivVip;
    public final ImageView ivVisitorHeader1;
    public final ImageView ivVisitorHeader2;
    public final ImageView ivVisitorHeader3;
    public final LinearLayout llAttention;
    public final LinearLayout llBuddy;
    public final LinearLayout llDiamond;
    public final LinearLayout llFans;
    public final LinearLayout llMGift;
    public final LinearLayout llMsg;
    public final LinearLayout llMyLevel;
    public final LinearLayout llSettings;
    public final LinearLayout llTop;
    public final LinearLayout llUser;
    public final LinearLayout llVip;
    public final LinearLayout llVipTag;
    public final LinearLayout llVisitors;
    public final RelativeLayout rlAvatar;
    public final LinearLayout rlVisitorHeaders;
    public final TextView tvAttention;
    public final TextView tvBuddy;
    public final TextView tvContent;
    public final TextView tvDiamond;
    public final TextView tvFans;
    public final TextView tvName;
    public final TextView tvNewMsg;
    public final TextView tvNoVisitor;
    public final TextView tvTime;
    public final TextView tvVisitedMe;
    public final TextView tvVisitorNum;
    public final TextView stoneCount;
    public final ImageView vipIcon;
    public final LinearLayout vipContainer;
    public final TextView expireTimeView;

    public MineBinding(RelativeLayout rootView,
            FrameLayout flSetting,
            ImageView ivAvatar,
            ImageView ivCamera,
            ImageView ivCountyFlag,
            ImageView ivMsgBack,
            ImageView ivMsgIcon,
            ImageView ivUpdate,
            ImageView ivVip,
            ImageView ivVisitorHeader1,
            ImageView ivVisitorHeader2,
            ImageView ivVisitorHeader3,
            LinearLayout llAttention,
            LinearLayout llBuddy,
            LinearLayout llDiamond,
            LinearLayout llFans,
            LinearLayout llMGift,
            LinearLayout llMsg,
            LinearLayout llMyLevel,
            LinearLayout llSettings,
            LinearLayout llTop,
            LinearLayout llUser,
            LinearLayout llVip,
            LinearLayout llVipTag,
            LinearLayout llVisitors,
            RelativeLayout rlAvatar,
            LinearLayout rlVisitorHeaders,
            TextView tvAttention,
            TextView tvBuddy,
            TextView tvContent,
            TextView tvDiamond,
            TextView tvFans,
            TextView tvName,
            TextView tvNewMsg,
            TextView tvNoVisitor,
            TextView tvTime,
            TextView tvVisitedMe,
            TextView tvVisitorNum) {
        this.rootView = rootView;
        this.flSetting = flSetting;
        this.ivAvatar = ivAvatar;
        this.ivCamera = ivCamera;
        this.ivCountyFlag = ivCountyFlag;
        this.ivMsgBack = ivMsgBack;
        this.ivMsgIcon = ivMsgIcon;
        this.ivUpdate = ivUpdate;
        this.ivVip = ivVip;
        this.ivVisitorHeader1 = ivVisitorHeader1;
        this.ivVisitorHeader2 = ivVisitorHeader2;
        this.ivVisitorHeader3 = ivVisitorHeader3;
        this.llAttention = llAttention;
        this.llBuddy = llBuddy;
        this.llDiamond = llDiamond;
        this.llFans = llFans;
        this.llMGift = llMGift;
        this.llMsg = llMsg;
        this.llMyLevel = llMyLevel;
        this.llSettings = llSettings;
        this.llTop = llTop;
        this.llUser = llUser;
        this.llVip = llVip;
        this.llVipTag = llVipTag;
        this.llVisitors = llVisitors;
        this.rlAvatar = rlAvatar;
        this.rlVisitorHeaders = rlVisitorHeaders;
        this.tvAttention = tvAttention;
        this.tvBuddy = tvBuddy;
        this.tvContent = tvContent;
        this.tvDiamond = tvDiamond;
        this.tvFans = tvFans;
        this.tvName = tvName;
        this.tvNewMsg = tvNewMsg;
        this.tvNoVisitor = tvNoVisitor;
        this.tvTime = tvTime;
        this.tvVisitedMe = tvVisitedMe;
        this.tvVisitorNum = tvVisitorNum;
        this.stoneCount = tvDiamond;
        this.vipIcon = ivVip;
        this.vipContainer = llVipTag;
        this.expireTimeView = tvTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
