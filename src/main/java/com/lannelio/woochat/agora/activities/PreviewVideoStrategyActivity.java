/*
 * Shows a full-screen, ringing preview of a short clip together with a user's profile, with accept
 * and reject controls, and closes itself when a hang-up event arrives. startPreviewFromMessage
 * looks up the user and passes control to VideoFileCallback and VideoDownloadCallback, which find
 * or download the clip and then call launchPreview. launchPreview starts the activity and
 * schedules the answer, ring and cancel timer tasks. While the activity is alive it holds the
 * shared CallState answering flag, so another launchPreview during that time only schedules an
 * AnswerCallTask. onDestroy clears that flag and stops the ringtone, the looping animation and the
 * EventBus subscription.
 */
package com.lannelio.woochat.agora.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woochat.custom.AnswerCallTask;
import com.lannelio.woochat.custom.CallNotificationFactory;
import com.lannelio.woochat.custom.CancelCallTask;
import com.lannelio.woochat.custom.PreviewLaunchCallback;
import com.lannelio.woochat.custom.RingCallTask;
import com.lannelio.woochat.databinding.PreviewVideoStrategyBinding;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.event.HangUpNertcEvent;
import com.lannelio.woodata.event.HangupEvent;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.WooActivity;
import com.lannelio.wooui.views.videoplayer.WooVideoStrategyPlayer;

import app.call.IncomingCallNotifier;
import app.call2.CallState;
import app.core.UserRepo;
import app.res.drawable.AnimatorResourceIds;
import app.res.drawable.DrawableResourceIds;
import app.res.drawable.LayoutResourceIds;
import app.res.drawable.StringResourceIds;
import app.res.drawable.ViewResourceIds;
import app.adapter.TextAppender;
import org.greenrobot.eventbus.EventBus;
import image.ImageLoader;
import app.player.PlaybackTracker;
import logging.AppLogger;
import p9.BaseViewModel;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view binding is built by hand in onCreate instead of through an inflate helper, and each
 * required child view is checked for presence before the binding is created.
 */
public class PreviewVideoStrategyActivity extends WooActivity<BaseViewModel, PreviewVideoStrategyBinding> {

    /**
     * Holds whatever launchPreview put in the intent, which is either the absolute path of a local
     * clip or the tag value passed on download failure.
     */
    public String videoUrl = "";
    /**
     * Set first thing in onDestroy so that the animation end listener stops restarting the
     * accept-button animation.
     */
    public boolean destroyed;
    /**
     * Compared case-insensitively with the chat id of HangUpNertcEvent, so a hang-up for a
     * different channel leaves this screen open.
     */
    public String channelId;
    public IMMessage strategyMsg;
    public UserBean user;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Marker type only: launchPreview casts it to PreviewLaunchCallback, so passing any other
     * implementation throws ClassCastException.
     */
    public interface CallRequest {

    }

    /**
     * Bound to the main looper; any callbacks still queued on it are dropped in onDestroy so
     * nothing runs against a destroyed activity.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns at once, and the rest happens asynchronously in VideoFileCallback once the user
     * lookup answers. pid travels on as that callback's tag, and duration is narrowed from long to
     * int here.
     */
    public static void startPreviewFromMessage(String imId, String pid, String videoUrl, long duration, Intent intent, CallRequest request) {
        ArrayList<String> uidList = new ArrayList<>();
        uidList.add(imId);
        AppLogger.log("PreviewVideoMsg", "startMeNoFile=1");
        // A fresh Object is passed as the first argument on every call, so no two calls share it.
        UserRepo.UserRepoHolder.instance.fetchUsers(new Object(), uidList, new VideoFileCallback(videoUrl, intent, (int) duration, request, pid));
    }

    /**
     * Writes the user, clip location and duration into the caller's intent, then decides what to
     * do from the shared call state. It does nothing when there is no logged-in user or when the
     * request's imId is a different account.
     */
    public static void launchPreview(UserBean user, Intent intent, String videoUrl, int duration, CallRequest request) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_key_user", user);
        intent.putExtras(bundle);
        intent.putExtra("intent_key_video_url", videoUrl);
        intent.putExtra("intent_key_video_duration", duration);
        PreviewLaunchCallback callRequest = (PreviewLaunchCallback) request;
        UserBean loginUser = KeyValueData.getInstance().getLoginUser();
        if (loginUser != null && TextUtils.equals(callRequest.imId, loginUser.imId)) {
            // answering is true only from this activity's onCreate to its onDestroy. While a
            // preview is showing, a new request just gets an AnswerCallTask one second later and
            // no second screen is opened.
            if (CallState.InstanceHolder.INSTANCE.answering) {
                new Timer().schedule(new AnswerCallTask(callRequest), 1000L);
            } else {
                // On Android 10 and later with the app in the background, the notification is
                // posted before the activity is started. The notifier's suppressed flag skips only
                // the notification, and the activity is started in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                    IncomingCallNotifier notifier = IncomingCallNotifier.SingletonHolder.INSTANCE;
                    if (!notifier.suppressed) {
                        Notification notification = CallNotificationFactory.create(callRequest.context, callRequest.intent,
                                callRequest.title, callRequest.content, callRequest.avatar, callRequest.channelId);
                        NotificationManager notificationManager = notifier.notificationManager;
                        if (notificationManager != null) {
                            // A fixed notification id means a newer post replaces an earlier one,
                            // and onCreate cancels it through the same notifier.
                            notificationManager.notify(1025, notification);
                        }
                    }
                    callRequest.context.startActivity(callRequest.intent);
                } else {
                    callRequest.context.startActivity(callRequest.intent);
                }
                // Runs the ring task two seconds after launch, which leaves the activity time to
                // start first.
                new Timer().schedule(new RingCallTask(callRequest), 2000L);
                // 超时为视频时长的两倍，时长未知时为30秒
                int messageDuration = (int) callRequest.attachment.getDuration();
                int timeoutSeconds = messageDuration <= 0 ? 30 : messageDuration * 2;
                String channelId = callRequest.channelId;
                // The cancel task receives only the channel id, so it runs even if the activity
                // has already closed.
                new Timer().schedule(new CancelCallTask(channelId), timeoutSeconds * 1000);
            }
        }
    }

    @Override
    public boolean useStatusBarStyle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are added after super.onCreate but before setContentView, so the screen
        // wakes and shows above the lock screen on first display.
        super.onCreate(savedInstanceState);

        // 防止屏幕被锁定
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Lets the content extend into the display cutout area on short edges, from Android 9
            // on.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(layoutParams);
        }
        // Removes the incoming notification that launchPreview may have posted, now that the full
        // screen is visible.
        IncomingCallNotifier.SingletonHolder.INSTANCE.cancelNotification();
        // 全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent because the root is handed straight to setContentView below.
        View view = getLayoutInflater().inflate(LayoutResourceIds.activity_preview_video_strategy, null, false);
        PreviewVideoStrategyBinding inflated = null;
        // id is overwritten before each lookup, so when a view is missing it still holds that
        // view's id and the exception below can name it.
        int id = ViewResourceIds.iv_accept;
        ImageView ivAccept = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAccept != null) {
            id = ViewResourceIds.iv_level;
            ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivLevel != null) {
                id = ViewResourceIds.iv_phoneVerify;
                ImageView ivPhoneVerify = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivPhoneVerify != null) {
                    id = ViewResourceIds.iv_reject;
                    ImageView ivReject = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivReject != null) {
                        id = ViewResourceIds.ll_accept;
                        LinearLayout llAccept = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llAccept != null) {
                            id = ViewResourceIds.ll_humanVerify;
                            RelativeLayout llHumanVerify = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (llHumanVerify != null) {
                                id = ViewResourceIds.ll_info;
                                LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llInfo != null) {
                                    id = ViewResourceIds.player;
                                    WooVideoStrategyPlayer player = (WooVideoStrategyPlayer) ViewBindings.findChildViewById(view, id);
                                    if (player != null) {
                                        id = ViewResourceIds.tv_call_comment;
                                        TextView tvCallComment = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvCallComment != null) {
                                            id = ViewResourceIds.tv_call_user;
                                            TextView tvCallUser = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvCallUser != null) {
                                                id = ViewResourceIds.tv_country;
                                                TextView tvCountry = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvCountry != null) {
                                                    id = ViewResourceIds.tv_distance;
                                                    TextView tvDistance = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvDistance != null) {
                                                        id = ViewResourceIds.tv_gender;
                                                        TextView tvGender = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvGender != null) {
                                                            id = ViewResourceIds.tv_height;
                                                            TextView tvHeight = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvHeight != null) {
                                                                inflated = new PreviewVideoStrategyBinding((RelativeLayout) view,
                                                                        ivAccept, ivLevel, ivPhoneVerify, ivReject, llAccept,
                                                                        llHumanVerify, llInfo, player, tvCallComment, tvCallUser,
                                                                        tvCountry, tvDistance, tvGender, tvHeight);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // inflated stays null unless all fourteen child views were found; the first missing one is
        // reported by its resource name.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView(binding.root);
        // Reset on every creation so that matching HangUpNertcEvent events close this screen.
        this.callEnded = false;

        user = (UserBean) getIntent().getSerializableExtra("intent_key_user");
        videoUrl = getIntent().getStringExtra("intent_key_video_url");
        // This extra is not among those launchPreview adds, so it is null unless the launching
        // intent already carries it. A null value makes onHangUpNertcEvent ignore every event.
        channelId = getIntent().getStringExtra("invent_channelId");
        strategyMsg = (IMMessage) getIntent().getSerializableExtra("strategy_msg");

        // Marks a preview as active, which changes how launchPreview handles later requests until
        // onDestroy clears it.
        CallState.InstanceHolder.INSTANCE.answering = true;
        // The clip plays muted and only once, while the ringtone started below supplies the sound.
        binding.player.setMute(true);
        binding.player.setLooping(false);
        // 同意按钮
        binding.llAccept.setOnClickListener(new PreviewStrategyClickListener(this, 0));
        // 拒绝按钮
        binding.ivReject.setOnClickListener(new PreviewStrategyClickListener(this, 1));

        // The UI state listener is attached before playback starts so it sees the first state
        // change.
        binding.player.setGSYStateUiListener(new PreviewStrategyCallbackListener(PreviewVideoStrategyActivity.this));
        binding.player.setVideoUrl(videoUrl, "");
        binding.player.startPlayLogic();
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);

        // Without a user extra, every profile view keeps its layout default.
        if (user != null) {
            binding.tvCallUser.setText(user.nickname);
            if (user.humanVerify){
                binding.llHumanVerify.setVisibility(View.VISIBLE);
            }else {
                binding.llHumanVerify.setVisibility(View.GONE);
            }
            // 所在地址
            if (!TextUtils.isEmpty(user.city)) {
                // City is preferred, then country; the view is hidden only when both are empty.
                binding.tvCountry.setVisibility(View.VISIBLE);
                binding.tvCountry.setText(user.city);
            }else if (!TextUtils.isEmpty(user.country)){
                binding.tvCountry.setVisibility(View.VISIBLE);
                binding.tvCountry.setText(user.country);
            }else {
                binding.tvCountry.setVisibility(View.GONE);
            }
            // 距离
            if (!TextUtils.isEmpty(user.distance)){
                binding.tvDistance.setVisibility(View.VISIBLE);
                // The distance string is shown as given, followed by the localized kilometre
                // suffix.
                binding.tvDistance.setText(user.distance + getString(StringResourceIds.km));
            }else {
                binding.tvDistance.setVisibility(View.GONE);
            }
            // 身高
            if (user.height > 0){
                binding.tvHeight.setVisibility(View.VISIBLE);
                TextAppender.appendAndShow(new StringBuilder(), user.height, "", binding.tvHeight);
            }else {
                binding.tvHeight.setVisibility(View.GONE);
            }
            // Both icons need explicit bounds, because setCompoundDrawablesRelative draws a
            // drawable at its bounds and unbounded ones would not show.
            Drawable drawable_woman = getResources().getDrawable(DrawableResourceIds.icon_video_woman);
            drawable_woman.setBounds(0, 0, drawable_woman.getMinimumWidth(), drawable_woman.getMinimumHeight());
            Drawable drawable_man = getResources().getDrawable(DrawableResourceIds.icon_video_man);
            drawable_man.setBounds(0, 0, drawable_man.getMinimumWidth(), drawable_man.getMinimumHeight());
            binding.tvGender.setText(String.valueOf(user.age));
            // Only a gender value of "2" selects the woman icon; any other value, including null,
            // shows the man icon.
            binding.tvGender.setCompoundDrawablesRelative("2".equals(user.gender) ? drawable_woman : drawable_man, null, null, null);

            // The level badge appears only for a level above 0, with a placeholder shown while
            // loading or on error.
            if (user.levelData != null && user.levelData.level > 0){
                binding.ivLevel.setVisibility(View.VISIBLE);
                String smallIcon = user.levelData.smallIcon;
                ImageLoader.load(this, smallIcon, binding.ivLevel, -1, -1, DrawableResourceIds.level_small_icon_place_holder, DrawableResourceIds.level_small_icon_place_holder);
            }else {
                binding.ivLevel.setVisibility(View.GONE);
            }
        }
        // Registration comes last, so hang-up events cannot call finish before the views and state
        // are set up.
        EventBus.getDefault().register(this);
        startPhoneAnimation();
    }

    /**
     * Guards onHangUpNertcEvent; while false, a matching hang-up closes the screen.
     */
    public boolean callEnded = false;

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; only the positive button of this confirmation
        // calls finish.
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle(getString(StringResourceIds.tips));
        build.setMessage(getString(StringResourceIds.sure_hung_up));
        build.setPositiveButton(getString(StringResourceIds.str_ok), (dialog, which) -> finish());
        // A shared no-op listener, so cancelling just dismisses the dialog.
        build.setNegativeButton(getString(StringResourceIds.str_cancel), StrategyDialogNoOpListener.INSTANCE);
        build.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        // Every close path goes through finish (back confirmation, both hang-up events), so the
        // ringtone stops before the activity goes away.
        AVChatSoundPlayer.instance().stop();
        super.finish();
    }

    public AnimatorSet phoneAnimator;
    /**
     * Loops the accept-button animation by starting it again from its end callback, rather than
     * through a repeat count on the set.
     */
    public final void startPhoneAnimation() {
        // Inflated and given its listener only once; later calls simply restart the same
        // AnimatorSet.
        if (phoneAnimator == null) {
            phoneAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, AnimatorResourceIds.animator_chat_phone);
            phoneAnimator.setTarget(binding.ivAccept);

            phoneAnimator.addListener(
                    new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Stops the loop once onDestroy has set destroyed.
                            if (!destroyed) {
                                startPhoneAnimation();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });
        }
        phoneAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(HangupEvent hangupEvent) {
        // Any HangupEvent closes the screen, with no channel check.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpNertcEvent(HangUpNertcEvent hangUpNertcEvent) {
        // Closes only for the channel this screen was opened with, compared case-insensitively.
        if (!callEnded && channelId != null && channelId.equalsIgnoreCase(hangUpNertcEvent.chatId)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        if (phoneAnimator != null) {
            // Listeners are removed before cancel, because cancelling an AnimatorSet also calls
            // onAnimationEnd, which would otherwise start the animation again.
            phoneAnimator.removeAllListeners();
            phoneAnimator.cancel();
        }
        IncomingCallNotifier.SingletonHolder.INSTANCE.cancelNotification();
        // Releases the shared flag, so the next launchPreview opens a new preview instead of
        // scheduling an answer.
        CallState.InstanceHolder.INSTANCE.answering = false;
        AVChatSoundPlayer.instance().stop();
        // Playback resources are released by this activity's toString value, which identifies this
        // instance.
        PlaybackTracker.releaseMatching(toString());

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Unregistered before super.onDestroy, which pairs with the register call at the end of
        // onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
