package com.cyletix.android.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.cyletix.android.ui.userinfo.AvatarPopupWindow;
import base.BaseFragment;
import callback.DiamondCallback;
import callback.NeedUploadAvatarCallback;
import callback.UserFollowCallback;
import app.core.VipManager;
import app.ui.binding.MineBinding;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.entities.response.NeedUploadAvatarRsp;
import com.lannelio.woodata.entities.response.UserFollowRe;
import com.lannelio.woodata.event.UnreadMsgEvent;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.BaseWooActivity;

import util.DimenUtils;
import org.greenrobot.eventbus.EventBus;
import image.ImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import androidx.viewbinding.ViewBindings;
import app.network.ApiClient;
import toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<UserInformationViewModel, MineBinding> {


    public AvatarPopupWindow avatarPopupWindow;
    public static final int DEFAULT_VALUE = 0;
    public AnimatorSet animatorSet = new AnimatorSet();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnreadMsgEvent(UnreadMsgEvent event) {
        if (event.unreadNum > 0) {
            if (!animatorSet.isRunning()) {
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.ivMsgIcon, "scaleX", 1f, 0.5f, 1f, 0.5f, 1f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.ivMsgIcon, "scaleY", 1f, 0.5f, 1f, 0.5f, 1f);
                animator1.setRepeatCount(ObjectAnimator.INFINITE);
                animator2.setRepeatCount(ObjectAnimator.INFINITE);
                animator2.setRepeatMode(ObjectAnimator.RESTART);
                animator1.setRepeatMode(ObjectAnimator.RESTART);
                animatorSet.play(animator1).with(animator2);
                animatorSet.setDuration(2000);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
            }
            binding.llMsg.setVisibility(View.VISIBLE);
            binding.tvNewMsg.setText(getResources().getString(R.string.mine_msg, event.unreadNum + ""));
        } else {
            binding.llMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_own, container, false);
        FrameLayout flSetting = findRequiredView(view, R.id.fl_setting);
        ImageView ivAvatar = findRequiredView(view, R.id.iv_avatar);
        ImageView ivCamera = findRequiredView(view, R.id.iv_camera);
        ImageView ivCountyFlag = findRequiredView(view, R.id.iv_CountyFlag);
        ImageView ivMsgBack = findRequiredView(view, R.id.iv_msg_back);
        ImageView ivMsgIcon = findRequiredView(view, R.id.iv_msg_icon);
        ImageView ivUpdate = findRequiredView(view, R.id.iv_update);
        ImageView ivVip = findRequiredView(view, R.id.iv_vip);
        ImageView ivVisitorHeader1 = findRequiredView(view, R.id.iv_visitorHeader1);
        ImageView ivVisitorHeader2 = findRequiredView(view, R.id.iv_visitorHeader2);
        ImageView ivVisitorHeader3 = findRequiredView(view, R.id.iv_visitorHeader3);
        LinearLayout llAttention = findRequiredView(view, R.id.ll_attention);
        LinearLayout llBuddy = findRequiredView(view, R.id.ll_buddy);
        LinearLayout llDiamond = findRequiredView(view, R.id.ll_diamond);
        LinearLayout llFans = findRequiredView(view, R.id.ll_fans);
        LinearLayout llMGift = findRequiredView(view, R.id.ll_mGift);
        LinearLayout llMsg = findRequiredView(view, R.id.ll_msg);
        LinearLayout llMyLevel = findRequiredView(view, R.id.ll_myLevel);
        LinearLayout llSettings = findRequiredView(view, R.id.ll_settings);
        LinearLayout llTop = findRequiredView(view, R.id.ll_top);
        LinearLayout llUser = findRequiredView(view, R.id.ll_user);
        LinearLayout llVip = findRequiredView(view, R.id.ll_vip);
        LinearLayout llVipTag = findRequiredView(view, R.id.ll_vip_tag);
        LinearLayout llVisitors = findRequiredView(view, R.id.ll_visitors);
        RelativeLayout rlAvatar = findRequiredView(view, R.id.rl_avatar);
        LinearLayout rlVisitorHeaders = findRequiredView(view, R.id.rl_visitorHeaders);
        TextView tvAttention = findRequiredView(view, R.id.tv_attention);
        TextView tvBuddy = findRequiredView(view, R.id.tv_buddy);
        TextView tvContent = findRequiredView(view, R.id.tv_content);
        TextView tvDiamond = findRequiredView(view, R.id.tv_diamond);
        TextView tvFans = findRequiredView(view, R.id.tv_fans);
        TextView tvName = findRequiredView(view, R.id.tv_name);
        TextView tvNewMsg = findRequiredView(view, R.id.tv_new_msg);
        TextView tvNoVisitor = findRequiredView(view, R.id.tv_noVisitor);
        TextView tvTime = findRequiredView(view, R.id.tv_time);
        TextView tvVisitedMe = findRequiredView(view, R.id.tv_visitedMe);
        TextView tvVisitorNum = findRequiredView(view, R.id.tv_visitorNum);
        binding = new MineBinding((RelativeLayout) view,
                flSetting, ivAvatar, ivCamera, ivCountyFlag, ivMsgBack,
                ivMsgIcon, ivUpdate, ivVip, ivVisitorHeader1, ivVisitorHeader2,
                ivVisitorHeader3, llAttention, llBuddy, llDiamond,
                llFans, llMGift, llMsg, llMyLevel,
                llSettings, llTop, llUser, llVip,
                llVipTag, llVisitors, rlAvatar, rlVisitorHeaders,
                tvAttention, tvBuddy, tvContent, tvDiamond, tvFans,
                tvName, tvNewMsg, tvNoVisitor, tvTime, tvVisitedMe,
                tvVisitorNum);
        return binding.rootView;
    }

    // Looks up a child view and fails with the missing view's resource name.
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VipManager.VipHolder.instance.removeCallbacks(toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseWooActivity) getActivity()).setStatusBarDark(false);
        viewModel.getUserInfo();
        ApiClient apiClient = ApiClient.Holder.instance;
        apiClient.factory.requestWithoutLifecycle("/6OBrfRkt0gAmzTYDPL6qHQ==/7NVBRNSIJc9crl85b3p27A==", new Object(), UserFollowRe.class,
                new UserFollowCallback(viewModel));
        apiClient.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/A4FbE1FrAMzdUttnArwaHQZYuSrjYxOcnYepCOcSx7o=", new Object(),
                DiamondRe.class, new DiamondCallback(viewModel));
        apiClient.factory.requestWithoutLifecycle("/ZWxq5y2wpxJ9o-oFs-kiwg==/nXPeECdnxElfZ4gocOl4I4LX-rwOmEageRZs_i_r3wg=", new Object(),
                NeedUploadAvatarRsp.class, new NeedUploadAvatarCallback(viewModel));
        VipManager.VipHolder.instance.requestVipStatus(toString(), new TimeDisplayListener(this));
    }

    @Override
    public void setupViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        avatarPopupWindow = new AvatarPopupWindow(getActivity());
        viewModel.userInfoData.observe(getViewLifecycleOwner(), new MainObserver(this, 1));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llTop.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        binding.llTop.setLayoutParams(params);
        binding.llUser.setOnClickListener(new MainMenuClickListener(this, 4));
        binding.llVip.setOnClickListener(new MainMenuClickListener(this, 5));
        binding.llDiamond.setOnClickListener(new MainMenuClickListener(this, 6));
        binding.llMGift.setOnClickListener(new MainMenuClickListener(this, 7));
        binding.flSetting.setOnClickListener(new MainMenuClickListener(this, 8));
        binding.llMsg.setOnClickListener(new MainMenuClickListener(this, 9));
        binding.rlAvatar.setOnClickListener(new MainMenuClickListener(this, 10));
        binding.ivMsgBack.setOnClickListener(new MainMenuClickListener(this, 11));
        binding.llVisitors.setOnClickListener(new MainMenuClickListener(this, 12));
        binding.llBuddy.setOnClickListener(new MainMenuClickListener(this, 0));
        binding.llAttention.setOnClickListener(new MainMenuClickListener(this, 1));
        binding.llFans.setOnClickListener(new MainMenuClickListener(this, 2));
        binding.llMyLevel.setOnClickListener(new MainMenuClickListener(this, 3));
        viewModel.followData.observe(getViewLifecycleOwner(), new MainObserver(this, 4));
        viewModel.diamondData.observe(getViewLifecycleOwner(), new MainObserver(this, 0));
        viewModel.needUploadAvatarData.observe(getViewLifecycleOwner(), new MainObserver(this, 3));
        bindUser(KeyValueData.getInstance().getLoginUser());
    }


    @Override
    public void onUserLoaded(Object data) {
        UserBean user = (UserBean) data;
    }

    @Override
    public void onError(ErrorData e) {
        ToastUtils.show(getResources().getString(R.string.network_is_not_available));
    }

    public final void bindUser(UserBean user) {
        ImageLoader.loadRound(this, user.smallIcon, binding.ivAvatar,
                DimenUtils.dp2px(26),
                0, 0,
                R.mipmap.icon_mine_avatar_place_holder, R.mipmap.icon_mine_avatar_place_holder);
        ImageLoader.load(this, user.nationalFlagUrl, binding.ivCountyFlag);
        binding.tvName.setText(user.nickname);
        binding.tvContent.setText(String.format(getResources().getString(R.string.id), user.account + ""));
        KeyValueData.getInstance().setLoginUser(user);
        if (user.recentVisitorSize > 0) {
            binding.tvVisitorNum.setVisibility(View.VISIBLE);
            binding.tvVisitedMe.setVisibility(View.VISIBLE);
            binding.tvNoVisitor.setVisibility(View.GONE);
            if (user.recentVisitorSize > 99) {
                binding.tvVisitorNum.setText("99+");
            } else {
                binding.tvVisitorNum.setText(user.recentVisitorSize + "");
            }
            if (user.recentVisitorAvatarUrls == null) {
                return;
            }
            binding.rlVisitorHeaders.setVisibility(View.VISIBLE);
            if (user.recentVisitorAvatarUrls.size() >= 3) {
                binding.ivVisitorHeader1.setVisibility(View.VISIBLE);
                binding.ivVisitorHeader2.setVisibility(View.VISIBLE);
                binding.ivVisitorHeader3.setVisibility(View.VISIBLE);
                ImageLoader.loadRound(this, user.recentVisitorAvatarUrls.get(0),
                        binding.ivVisitorHeader1, DimenUtils.dp2px(8), 0, 0, R.mipmap.icon_mine_avatar_visitor_place_holder,
                        R.mipmap.icon_mine_avatar_visitor_place_holder);
                ImageLoader.loadRound(this, user.recentVisitorAvatarUrls.get(1),
                        binding.ivVisitorHeader2, DimenUtils.dp2px(8), 0, 0, R.mipmap.icon_mine_avatar_visitor_place_holder,
                        R.mipmap.icon_mine_avatar_visitor_place_holder);
                ImageLoader.loadRound(this, user.recentVisitorAvatarUrls.get(2),
                        binding.ivVisitorHeader3, DimenUtils.dp2px(8), 0, 0, R.mipmap.icon_mine_avatar_visitor_place_holder,
                        R.mipmap.icon_mine_avatar_visitor_place_holder);
            } else if (user.recentVisitorAvatarUrls.size() == 2) {
                binding.ivVisitorHeader1.setVisibility(View.VISIBLE);
                binding.ivVisitorHeader2.setVisibility(View.VISIBLE);
                binding.ivVisitorHeader3.setVisibility(View.GONE);
                ImageLoader.loadRound(this, user.recentVisitorAvatarUrls.get(0),
                        binding.ivVisitorHeader1, DimenUtils.dp2px(8), 0, 0, R.mipmap.icon_mine_avatar_visitor_place_holder,
                        R.mipmap.icon_mine_avatar_visitor_place_holder);
                ImageLoader.loadRound(this, user.recentVisitorAvatarUrls.get(1),
                        binding.ivVisitorHeader2, DimenUtils.dp2px(8), 0, 0, R.mipmap.icon_mine_avatar_visitor_place_holder,
                        R.mipmap.icon_mine_avatar_visitor_place_holder);
            } else if (user.recentVisitorAvatarUrls.size() == 1) {
                binding.ivVisitorHeader1.setVisibility(View.VISIBLE);
                binding.ivVisitorHeader2.setVisibility(View.GONE);
                binding.ivVisitorHeader3.setVisibility(View.GONE);
                ImageLoader.loadRound(this, user.recentVisitorAvatarUrls.get(0),
                        binding.ivVisitorHeader1, DimenUtils.dp2px(8), 0, 0, R.mipmap.icon_mine_avatar_visitor_place_holder,
                        R.mipmap.icon_mine_avatar_visitor_place_holder);
            }
        } else {
            binding.tvVisitorNum.setVisibility(View.GONE);
            binding.rlVisitorHeaders.setVisibility(View.GONE);
            binding.tvVisitedMe.setVisibility(View.GONE);
            binding.tvNoVisitor.setVisibility(View.VISIBLE);
        }
    }
}
