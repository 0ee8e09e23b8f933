package com.cyletix.android.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyletix.android.R;
import com.cyletix.android.ui.report.ReportActivity;
import com.cyletix.android.ui.video_play.VideoPlayActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.entities.response.OtherImageRe;
import com.lannelio.woodata.entities.response.OtherVideoRe;
import com.lannelio.woodata.entities.response.UserScoreRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.activity.BaseWooActivity;
import com.lannelio.wooui.ui.ScanImageActivity;

import java.util.ArrayList;

import app.adapter.OtherVideoAdapter;
import app.adapter.VipItemAdapter;
import app.call2.CallLauncher;
import app.core.VipManager;
import app.dialog.RechargePopup;
import app.network.ApiClient;
import app.session.MessageView;
import app.ui.binding.ItInfoBinding;
import app.util.FollowManager;
import app.util3.DialogUtils;
import toast.ToastUtils;
import util.DimenUtils;

/**
 * Another user's profile: details, photos and videos (VIP only), rating tags and call prices;
 * say hi, chat, video and voice calls, follow, gifts, report and block.
 */
public class ItInfoActivity extends BaseWooActivity implements OnItemClickListener {
    /** The user's string id; the chat's avatar opens this screen by action with the same extra. */
    public static final String EXTRA_USER_ID = "idStr";

    /** The user's string id (HelloEvent and BlockEvent carry it). */
    public String userId;
    /** Null until the profile has loaded. */
    public UserBean userBean;
    public ItInfoBinding binding;
    public ItInfoViewModel viewModel;
    public GiftPanel giftPanel;
    public MessageView giftListener;
    public MessageSendUtils messageSendUtils;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The photos (item type 0: selectedPosition 1 shows them unlocked). */
    public VipItemAdapter vipAdapter;
    public OtherVideoAdapter otherVideoAdapter;
    /** The rating tags. */
    public TagAdapter adapter;
    public OtherImageObserver imageObserver;

    public static void start(Context context, String userStringId) {
        Intent intent = new Intent(context, ItInfoActivity.class);
        intent.putExtra(EXTRA_USER_ID, userStringId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        binding = ItInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.layoutRoot);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ItInfoViewModel.class);
        giftListener = new GiftMessageView(this);

        binding.backView.setOnClickListener(v -> finish());
        binding.menuView.setOnClickListener(v -> showMenu());
        binding.retryView.setOnClickListener(v -> {
            binding.errorLayout.getRoot().setVisibility(View.GONE);
            binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
            viewModel.loadUserInfo(userId);
        });
        binding.sayHiView.setOnClickListener(v -> viewModel.sayHi(userId, userBean.userId));
        binding.chatView.setOnClickListener(v -> DialogUtils.openP2PChat(this, userBean, null));
        binding.videoCallView.setOnClickListener(v -> call(CallType.VIDEO));
        binding.voiceCallView.setOnClickListener(v -> call(CallType.AUDIO));
        binding.followView.setOnClickListener(v -> toggleFollow());
        binding.contentLayout.setOnTouchListener(new HideOnTouchListener(this));

        vipAdapter = new VipItemAdapter(0);
        vipAdapter.setOnItemClickListener(this);
        binding.photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.photoList.setAdapter(vipAdapter);
        otherVideoAdapter = new OtherVideoAdapter();
        binding.videoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.videoList.setAdapter(otherVideoAdapter);
        adapter = new TagAdapter();
        binding.tagList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.tagList.addItemDecoration(new SpacingItemDecoration(DimenUtils.dp2px(8)));
        binding.tagList.setAdapter(adapter);

        viewModel.userInfoStart.observe(this, new ShowContentObserver(this));
        viewModel.userInfoData.observe(this, new ItInfoObserver(this));
        viewModel.userInfoData.observe(this, user -> showFollowState());
        viewModel.userInfoError.observe(this, error -> {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        });
        viewModel.sayHiData.observe(this, new HelloSuccessObserver(this));
        viewModel.sayHiError.observe(this, new SayHiErrorObserver(this));
        viewModel.scoreData.observe(this, this::showScore);
        viewModel.scoreError.observe(this, new NoOpErrorDataObserver(this));
        viewModel.priceData.observe(this, new PriceListObserver(this));
        imageObserver = new OtherImageObserver(this);
        viewModel.imageData.observe(this, imageObserver);
        viewModel.videoData.observe(this, new OtherVideoObserver(this));
        viewModel.blockStart.observe(this, new LoadingObserver(this));
        viewModel.blockData.observe(this, new BlockSuccessObserver(this));
        viewModel.blockError.observe(this, new NetworkErrorObserver(this));

        viewModel.loadUserInfo(userId);
        viewModel.loadPrices(userId);
        viewModel.loadImages(userId);
        viewModel.loadVideos(userId);
        viewModel.loadScore(userId);
    }

    /**
     * The VIP status decides whether photos and videos are unlocked; asking on every resume also
     * covers a VIP bought in between and a user who has videos but no photos.
     */
    @Override
    public void onResume() {
        super.onResume();
        VipManager.VipHolder.instance.requestVipStatus(toString(), new PhotoAdapterCallback(imageObserver));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        VipManager.VipHolder.instance.removeCallbacks(toString());
        FollowManager.getInstance().clearListeners(toString());
        super.onDestroy();
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void dismissLoading() {
        hideLoading();
    }

    /** A photo opens the image viewer, a video the video player; locked ones open the VIP screen. */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
        if (quickAdapter == vipAdapter) {
            if (vipAdapter.selectedPosition != 1) {
                VipActivity.start(this);
                return;
            }
            ArrayList<String> urls = new ArrayList<>();
            for (Object item : vipAdapter.getData()) {
                urls.add(((OtherImageRe) item).url);
            }
            ScanImageActivity.start(this, urls, position);
        } else if (quickAdapter == otherVideoAdapter) {
            if (otherVideoAdapter.displayMode != 1) {
                VipActivity.start(this);
                return;
            }
            ArrayList<String> urls = new ArrayList<>();
            for (OtherVideoRe item : otherVideoAdapter.getData()) {
                urls.add(item.videoUrl);
            }
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("list", urls);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    public void showScore(UserScoreRe score) {
        if (score.tags == null || score.tags.isEmpty()) {
            return;
        }
        binding.tagTitle.setVisibility(View.VISIBLE);
        binding.tagList.setVisibility(View.VISIBLE);
        adapter.setList(score.tags);
    }

    public void showFollowState() {
        binding.followView.setText(userBean.followed ? R.string.it_info_following : R.string.it_info_follow);
    }

    public void toggleFollow() {
        if (userBean == null) {
            return;
        }
        UserBean user = userBean;
        if (user.followed) {
            FollowManager.getInstance().unfollow(toString(), userId, new FollowManager.UnfollowCallback() {
                @Override
                public void onSuccess() {
                    user.followed = false;
                    showFollowState();
                }

                @Override
                public void onFailure() {
                    ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
                }
            });
        } else {
            FollowManager.getInstance().follow(toString(), userId, new FollowManager.FollowCallback() {
                @Override
                public void onSuccess() {
                    user.followed = true;
                    showFollowState();
                }

                @Override
                public void onFailure() {
                    ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Asks the server whether the call may start: it starts with the anchor that takes this
     * user's calls, a non-VIP goes to the VIP screen, a VIP short of diamonds gets the recharge
     * prompt.
     */
    public void call(CallType callType) {
        if (userBean == null) {
            return;
        }
        UserBean user = userBean;
        AllowCallReq req = new AllowCallReq(user.imId, callType == CallType.VIDEO ? "videoChat" : "voiceChat");
        ApiClient.Holder.instance.allowCall(req, this, new HttpResponeListenerImpl<AllowCallRe>() {
            @Override
            public void onSuccess(String path, AllowCallRe allowCallRe) {
                if (allowCallRe.allowCall) {
                    user.realAccid = allowCallRe.anchorAccid;
                    user.realUserId = allowCallRe.anchorId;
                    CallLauncher.launchCall(ItInfoActivity.this, callType, user);
                } else if (!allowCallRe.member) {
                    VipActivity.start(ItInfoActivity.this);
                } else if (!allowCallRe.enough) {
                    RechargePopup popup = new RechargePopup(ItInfoActivity.this, getString(R.string.diamond_not_enough_to_recharge));
                    popup.callback = new DiamondDialogCallback(ItInfoActivity.this);
                    popup.show(binding.layoutRoot);
                }
            }

            @Override
            public void onFailure(String path, int code, Throwable error) {
                ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
            }
        });
    }

    /** Report opens the report screen; block blocks the user and closes this screen. */
    public void showMenu() {
        PopupMenu menu = new PopupMenu(this, binding.menuView);
        menu.getMenu().add(0, 0, 0, R.string.it_info_report);
        menu.getMenu().add(0, 1, 1, R.string.it_info_block);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                Intent intent = new Intent(this, ReportActivity.class);
                intent.putExtra("userStringId", userId);
                // Where the report comes from: 1 the profile (the chat's menu passes 2, the
                // video feed 3).
                intent.putExtra("position", 1);
                startActivity(intent);
            } else {
                viewModel.block(userId);
            }
            return true;
        });
        menu.show();
    }
}
