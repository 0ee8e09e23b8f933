/*
 * Runs a vertical video feed: a ViewPager2 whose pages come from the video view model. In
 * onDataLoaded, page 1 replaces the list and later pages are appended. A selected page plays 200
 * ms later, either at once if the fragment is resumed or at its next resume. Reaching the last six
 * items asks for more. Row buttons open chat, a profile, a say-hi request or a call after a
 * permission check, while EventBus events and view-model results mark or remove items. The
 * adapter, playingId and the handler are shared by these paths. onCreateView must set the binding
 * before onViewCreated reads it.
 */
package com.cyletix.android.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.VideoPageAdapter;
import app.analytics.AnalyticsReporter;
import base.BaseVmFragment;
import app.chat3.SayHiHelper;
import app.dialog.RechargePopup;
import app.listener.OnItemChildClickListener;
import app.network.ApiClient;
import app.ui.binding.PagerRefreshBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletix.android.R;
import com.cyletix.android.ui.userinfo.ItInfoActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.VideoBean;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.request.OnlyUserStringId;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.entities.response.PageRe;
import com.lannelio.woodata.entities.vmbean.SayHiBack;
import com.lannelio.woodata.event.BlockEvent;
import com.lannelio.woodata.event.HelloEvent;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.activity.BaseWooActivity;
import com.lannelio.wooui.views.videoplayer.WooVideoPlayer;

import logging.AppLogger;
import toast.ToastUtils;
import app.call2.CallLauncher;
import app.core.GiftSender;
import app.core.VipManager;
import app.player.PlaybackTracker;
import app.util3.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import util.DimenUtils;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseVmFragment implements OnItemChildClickListener {
    /**
     * Always 0: it is assigned once in the static block below.
     */
    public static final int startIndex;
    public VideoPageAdapter adapter;
    /**
     * Player key of the last page started in playVideo. It stays null until a player view was
     * found. Pause, resume and the removal paths check it before touching players.
     */
    public String playingId;
    /**
     * True until the first page-1 result arrives. After that, only page-1 results that have items
     * post the refresh runnable in onDataLoaded.
     */
    public boolean isFirstLoad = true;

    /**
     * Runs the delayed list removals on the main thread; onDestroyView clears all of its pending
     * posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only page selection acts here; the scroll callbacks just pass through to the base class.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Playback waits 200 ms after selection. The position is captured, so each selection
            // posts its own run.
            super.onPageSelected(position);
            ((PagerRefreshBinding) binding).refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectPage(VideoFragment.this, position);
                }
            }, 200);
        }
    };

    static {
        startIndex = 0;
    }

    /**
     * Plays the given page and records a slide_show event with its user's id. When the fragment is
     * resumed, both happen at once. Otherwise, a one-shot lifecycle observer does them on the next
     * ON_RESUME. For example, a page selected while the fragment is paused starts when it resumes,
     * and only once.
     */
    public static void selectPage(VideoFragment videoFragment, int position) {
        AppLogger.debug(videoFragment.tag, "VideoFragment.this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED:"+ videoFragment.getLifecycle().getCurrentState());
        // The bean is read before the state check, so the deferred branch reports the user shown
        // at selection time. The position must still be within the list when this runs.
        VideoBean videoBean = videoFragment.adapter.getData().get(position);
        if (videoFragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            if (videoBean != null) {
                AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("slide_show", 0L, videoBean.user.userId);
            }
            videoFragment.playVideo(position);
        } else {
            // This observer removes itself at the first resume, so later resumes do not replay
            // this position.
            videoFragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        lifecycleOwner.getLifecycle().removeObserver(this);
                        if (videoBean != null) {
                            AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("slide_show", 0L, videoBean.user.userId);
                        }
                        videoFragment.playVideo(position);
                    }
                }
            });
        }
    }

    /**
     * Shows the not-enough-diamonds recharge popup, anchored on the fragment's root. The popup's
     * actions go to a DiamondDialogCallback for this fragment.
     */
    public static void showRechargeDialog(VideoFragment videoFragment) {
        RechargePopup rechargePopup = new RechargePopup(videoFragment.getActivity(), videoFragment.getString(R.string.diamond_not_enough_to_recharge));
        rechargePopup.callback = new DiamondDialogCallback(videoFragment);
        rechargePopup.show(((PagerRefreshBinding) videoFragment.binding).root);
    }

    /**
     * Removes the video with the given id. For each match, it releases the players if one has
     * played, and posts the list removal 200 ms ahead. At once, it fake-drags the pager by two
     * thirds of the screen height with touch input off, so the page moves before the item
     * disappears. On a 2400 px screen the drag is -4800 / 3 = -1600 px, since the multiply comes
     * first in integer math.
     */
    public static void removeVideoById(VideoFragment videoFragment, int videoId) {
        AppLogger.log(videoFragment.tag, "deleteVideo: videoId:" + videoId);
        for (int i = 0; i < videoFragment.adapter.getData().size(); i++) {
            if (videoFragment.adapter.getData().get(i).videoId == videoId) {
                // The anonymous runnable needs an unchanging copy of the loop index.
                int position = i;
                if (videoFragment.playingId != null) {
                    PlaybackTracker.releaseAll();
                }
                videoFragment.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the item from the data and then notifying only that position
                        // lets the pager update just the one page.
                        videoFragment.adapter.getData().remove(position);
                        videoFragment.adapter.notifyItemRemoved(position);
                    }
                }, 200L);
                ((PagerRefreshBinding) videoFragment.binding).viewPager.setUserInputEnabled(false);
                ((PagerRefreshBinding) videoFragment.binding).viewPager.beginFakeDrag();
                ((PagerRefreshBinding) videoFragment.binding).viewPager.fakeDragBy(-DimenUtils.screenHeight * 2 / 3);
                ((PagerRefreshBinding) videoFragment.binding).viewPager.endFakeDrag();
                ((PagerRefreshBinding) videoFragment.binding).viewPager.setUserInputEnabled(true);
            }
        }
    }

    /**
     * Starts the player on the page at index if that page's view exists, and records its key as
     * playingId. A missing view leaves playingId as it was. Loading then asks for more when six or
     * fewer items remain from index. With 20 items, any index from 14 up triggers it, because 20 -
     * 14 = 6.
     */
    public final void playVideo(int index) {
        AppLogger.info("playVideo","----");
        StandardGSYVideoPlayer videoPlayer = (WooVideoPlayer) adapter.getViewByPosition(index, R.id.wvp_player);
        if (videoPlayer != null) {
            playingId = adapter.playerKeys.get(index);
            videoPlayer.startPlayLogic();
        }
        if(adapter.getItemCount() - index <=6){
            ((VideoViewModel) viewModel).loadVideos();
        }
    }

    /**
     * Marks every video from the greeted user as greeted, then redraws the whole list once. It
     * runs on the main thread and does nothing when the adapter is null or the list is null or
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHelloEvent(HelloEvent helloEvent) {
        if (adapter != null) {
            List<VideoBean> list = adapter.getData();
            if (list != null && list.size() > 0) {
                for (VideoBean videoBean : adapter.getData()) {
                    // Each user's userStringId must be non-null, since equals is called on it.
                    if (videoBean.user.userStringId.equals(helloEvent.userStringId)) {
                        videoBean.user.hi = true;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes every video from the blocked user, using the same delayed removal and fake drag as
     * removeVideoById. The list is walked from its end, so each posted index still holds when its
     * removal runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReportEvent(BlockEvent blockEvent) {
        if (adapter != null && adapter.getData().size() > 0) {
            for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                if (adapter.getData().get(i).user.userStringId.equals(blockEvent.userStringId)) {
                    int index = i;
                    if (playingId != null) {
                        PlaybackTracker.releaseAll();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.getData().remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    }, 200L);
                    ((PagerRefreshBinding) binding).viewPager.setUserInputEnabled(false);
                    ((PagerRefreshBinding) binding).viewPager.beginFakeDrag();
                    ((PagerRefreshBinding) binding).viewPager.fakeDragBy(-DimenUtils.screenHeight * 2 / 3);
                    ((PagerRefreshBinding) binding).viewPager.endFakeDrag();
                    ((PagerRefreshBinding) binding).viewPager.setUserInputEnabled(true);
                }
            }
        }
    }


    /**
     * Builds the binding by hand. The refresh layout and then the view pager are looked up, and i
     * follows the id being checked, so the exception names the first missing view. The binding is
     * stored here, and every later method reads it through this field.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);
        int i = R.id.srl_refresh;
        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(inflate, R.id.srl_refresh);
        if (smartRefreshLayout != null) {
            i = R.id.vp2_video;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(inflate, R.id.vp2_video);
            if (viewPager2 != null) {
                return ((PagerRefreshBinding) (binding = new PagerRefreshBinding((LinearLayout) inflate, smartRefreshLayout, viewPager2))).root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    /**
     * Undoes the EventBus registration made in onViewCreated and releases every player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PlaybackTracker.releaseAll();
    }

    /**
     * Removes the VIP callbacks and cancels the gift work filed under this fragment's toString
     * key, the same key the say-hi button uses. It also drops the handler's pending removals, so
     * none run after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VipManager.VipHolder.instance.removeCallbacks(toString());
        GiftSender.GiftSenderHolder.instance.cancel(toString());
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Dispatches row button taps by view id. The ids registered in onViewCreated come here, and
     * w_position indexes the adapter's data.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter,@NonNull View view, int w_position) {
        VideoBean videoBean = adapter.getData().get(w_position);
        com.lannelio.woodata.entities.UserBean userBean = videoBean.user;

        switch (view.getId()) {
            case R.id.iv_chat:
                DialogUtils.openP2PChat(getActivity(), videoBean.user, null);
                break;
            case R.id.iv_hand:
                // Say-hi first checks VIP status under this fragment's key. On success, it sends
                // the say-hi request for the row's user with a callback that holds the bean and
                // its position. On failure, it shows a toast.
                VipManager.VipHolder.instance.requestVipStatus(toString(), new VipManager.VipCallback() {
                    @Override
                    public void onSuccess3(@Nullable Object obj, int code) {
                        VideoViewModel videoViewModel = (VideoViewModel) VideoFragment.this.viewModel;
                        VideoBean videoBean2 = videoBean;
                        int index = w_position;
                        Objects.requireNonNull(videoViewModel);
                        OnlyUserStringId onlyUserStringId = new OnlyUserStringId(videoBean2.user.userStringId);
                        ApiClient apiClient = ApiClient.Holder.instance;
                        SayHiCallback sayHiCallback = new SayHiCallback(videoViewModel, videoBean2, index);
                        apiClient.factory.requestWithoutLifecycle("/WGmq9Vu1s_lCuLgGgjWEEw==/20pGgBpOvWlih7c1EQwy1A==", onlyUserStringId, HelloRe.class, sayHiCallback);
                    }

                    @Override
                    public void onFailure3(@Nullable Object obj) {
                        ToastUtils.showText(getString(R.string.get_vip_failed));
                    }
                });
                break;
            case R.id.iv_head:
                ItInfoActivity.start(getActivity(), videoBean.user.userStringId);
                break;
            case R.id.iv_video_call:
                // Asks the server whether a video call is allowed, bound to the view's lifecycle.
                // If allowed, the answer's anchor ids are copied onto the user and the call
                // starts. Otherwise, a non-member is sent to the VIP screen with the source
                // show_video, and a member without enough balance sees the recharge popup. When
                // member and enough are both true but the call is refused, nothing else is done.
                AllowCallReq allowCallReq = new AllowCallReq(userBean.imId, "videoChat");
                ApiClient.Holder.instance.allowCall(allowCallReq, getViewLifecycleOwner(), new HttpResponeListenerImpl(){
                    @Override
                    public void onFailure(String str, int code, Throwable th) {
                        // Any failure of the check shows the same network toast, whatever its
                        // code.
                        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(String str, Object obj) {
                        AllowCallRe allowCallRe = (AllowCallRe) obj;
                        if (allowCallRe.allowCall) {
                            userBean.realAccid = allowCallRe.anchorAccid;
                            userBean.realUserId = allowCallRe.anchorId;
                            CallLauncher.launchCall(getActivity(), CallType.VIDEO, userBean);
                            return;
                        }
                        if (!allowCallRe.member) {
                            AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "show_video";
                            VipActivity.start(getActivity());
                        } else if (!allowCallRe.enough) {
                            VideoFragment.showRechargeDialog(VideoFragment.this);
                        }
                    }
                });
                break;
            case R.id.iv_phone:
                // Same check as the video call, but for a voice call, with show_voice as the VIP
                // source.
                AllowCallReq allowCallReqAudio = new AllowCallReq(userBean.imId, "voiceChat");
                ApiClient.Holder.instance.allowCall(allowCallReqAudio, getViewLifecycleOwner(), new HttpResponeListenerImpl(){
                    @Override
                    public void onFailure(String str, int code, Throwable th) {
                        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onSuccess(String str, Object obj) {
                        AllowCallRe allowCallRe = (AllowCallRe) obj;
                        if (allowCallRe.allowCall) {
                            userBean.realAccid = allowCallRe.anchorAccid;
                            userBean.realUserId = allowCallRe.anchorId;
                            CallLauncher.launchCall(getActivity(), CallType.AUDIO, userBean);
                        } else if (!allowCallRe.member) {
                            AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "show_voice";
                            VipActivity.start(getActivity());
                        } else if (!allowCallRe.enough) {
                            VideoFragment.showRechargeDialog(VideoFragment.this);
                        }
                    }
                });
            default:
                return;
        }
    }

    /**
     * Pauses the players that match this context's string, but only once something has played.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.info("---", "onPause");
        if (playingId != null) {
            PlaybackTracker.pauseMatching(getContext().toString());
        }
    }

    /**
     * The host must be a BaseWooActivity, since it is cast without a check. The status bar mode is
     * set on each resume, and the last played key is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info("---", "onResume");
        BaseWooActivity baseWooActivity = (BaseWooActivity) getActivity();
        baseWooActivity.setStatusBarMode(true);
        if (playingId != null) {
            PlaybackTracker.resume(playingId);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.info("---", "onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This is paired with unregister in onDestroy. If the view is created again without the
        // fragment being destroyed, it is already registered and is not registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pulling down loads the feed again from the first page.
        ((PagerRefreshBinding) binding).refreshLayout.setOnRefreshListener(refreshLayout -> {
            ((VideoViewModel) viewModel).pageReq.pageNum = 1;
            ((VideoViewModel) viewModel).loadVideos();
        });
        // The adapter must exist before the first load below, because onDataLoaded fills it.
        adapter = new VideoPageAdapter();
        ((PagerRefreshBinding) binding).viewPager.setAdapter(adapter);
        ((PagerRefreshBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Taps on these child views are sent on to onItemChildClick.
        adapter.addChildClickViewIds(R.id.iv_hand, R.id.iv_chat, R.id.iv_phone, R.id.iv_video_call, R.id.iv_head);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.listener = new VideoFragmentClickHandler(this);

        ((VideoViewModel) this.viewModel).pageReq.pageNum = 1;
        ((VideoViewModel) this.viewModel).loadVideos();
        ((VideoViewModel) this.viewModel).sayHiLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                // A successful say-hi shows a toast, marks the user as greeted, and rebinds only
                // that row with the sayHi payload. It then sends a hi text message to the user's
                // IM id through SayHiHelper.
                SayHiBack sayHiBack = (SayHiBack) result;
                ToastUtils.show(R.string.nice_to_meet_you, Toast.LENGTH_SHORT);
                sayHiBack.videoBean.user.hi = true;
                adapter.notifyItemChanged(sayHiBack.position, "sayHi");
                com.lannelio.woodata.entities.UserBean user = ((VideoBean) adapter.getItem(sayHiBack.position)).user;
                SayHiHelper.sendHiMessage(MessageBuilder.createTextMessage(user.imId, SessionTypeEnum.P2P, getString(R.string.hi)),
                        false, user.country, new SendMessageCallback(VideoFragment.this));
            }
        });


        ((VideoViewModel) this.viewModel).loadErrorLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                // A load error only ends the pull-to-refresh state.
                ErrorData errorData = (ErrorData) result;
                ((PagerRefreshBinding) binding).refreshLayout.finishRefresh();
            }
        });
        ((VideoViewModel) this.viewModel).sayHiErrorLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                ErrorData errorData = (ErrorData) result;
                // Code 14 shows a recharge popup whose actions go to a VipDialogCallback. Code 27
                // carries a row position in data and marks that row as greeted. Any other code
                // shows a failure toast.
                switch (errorData.code) {
                    case 14:
                        int firstIndex = VideoFragment.startIndex;
                        RechargePopup rechargePopup = new RechargePopup(getActivity(), getString(R.string.five_say_hello_to_recharge));
                        rechargePopup.callback = new VipDialogCallback(VideoFragment.this);
                        rechargePopup.show(((PagerRefreshBinding) binding).root);
                        break;
                    case 27:
                        // For code 27, data must be a non-null Integer within the adapter's range.
                        Integer num = (Integer) errorData.data;
                        if (adapter.getItem(num) != null) {
                            ((VideoBean)adapter.getItem(num)).user.hi = true;
                            adapter.notifyDataSetChanged();
                            break;
                        }
                        break;
                    default:
                        ToastUtils.show(R.string.sayhi_failed, Toast.LENGTH_SHORT);
                        break;
                }
            }
        });
        ((VideoViewModel) this.viewModel).urlLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                UrlData urlData = (UrlData) result;
            }
        });
        ((VideoViewModel) this.viewModel).blockLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                // The blocked user's id goes out as a BlockEvent. getReportEvent on this fragment
                // receives it and removes that user's videos.
                EventBus.getDefault().post(new BlockEvent((String) result));
            }
        });
        ((VideoViewModel) this.viewModel).blockErrorLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                ToastUtils.show(R.string.block_error, Toast.LENGTH_SHORT);
            }
        });


        ((VideoViewModel) this.viewModel).otherUrlLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                UrlData urlData = (UrlData) result;
            }
        });
        ((VideoViewModel) this.viewModel).dislikeLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                Integer num = (Integer) result;
                Log.d(tag, "dislikeLiveData: onChanged:" + num);
                // The value is the disliked video's id, which is matched against videoId in the
                // list.
                removeVideoById(VideoFragment.this, num);
            }
        });
        ((VideoViewModel) this.viewModel).dislikeErrorLiveData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object result) {
                ErrorData errorData = (ErrorData) result;
                Log.d(tag, "dislikeErrorLiveData: onChanged:");
            }
        });
    }

    /**
     * The page number comes from the request carried in the result. Page 1 replaces the list and
     * ends the refresh, while any other page is appended and ends load-more. The refresh runnable
     * is posted 200 ms later only for a page 1 that is not the first and has items, such as a
     * pull-to-refresh. The first page-1 load from onViewCreated never posts it.
     */
    @Override
    public void onDataLoaded(Object result) {
        PageRe page = (PageRe) result;
        if (page.getPageReq().pageNum == 1) {
            adapter.setList((List) page.getResponse());
            ((PagerRefreshBinding) binding).refreshLayout.finishRefresh();
            if(!isFirstLoad && ((List) page.getResponse()).size() > 0) {
                ((PagerRefreshBinding) binding).refreshLayout.postDelayed(new RefreshRunnable(this), 200L);
            }
            isFirstLoad = false;
        } else {
            adapter.addData((Collection) page.getResponse());
            ((PagerRefreshBinding) binding).refreshLayout.finishLoadMore();
        }
    }


    /** The video page adapter's listener: it gives the row actions their fragment. */
    public static class VideoFragmentClickHandler implements VideoPageAdapter.VideoPageListener {
        public final VideoFragment fragment;

        public VideoFragmentClickHandler(VideoFragment fragment) {
            this.fragment = fragment;
        }
    }
}
