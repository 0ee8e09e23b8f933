/*
 * Shows an incoming video call screen with the caller's profile, a ringtone, a pulsing accept
 * button and a camera preview surface that opens and closes with the surface's life cycle. The
 * static start method packs the caller data into a launch intent, starts it only for the logged-in
 * target user, and schedules ring and cancel tasks. onCreate reads those extras, sets the shared
 * CallState answering flag, wires the click listeners and registers with EventBus; onDestroy
 * undoes each of these, stops the ring, cancels pending work and deletes the file at videoUrl.
 * Hang-up events or the countdown reaching zero end the screen, the latter after opening the VIP
 * page.
 */
package com.lannelio.woochat.agora.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woochat.custom.AnswerCallTask;
import com.lannelio.woochat.custom.CallNotificationFactory;
import com.lannelio.woochat.custom.CancelCallTask;
import com.lannelio.woochat.custom.PreviewLaunchCallback;
import com.lannelio.woochat.custom.RingCallTask;
import com.lannelio.woochat.databinding.VideoStrategyBinding;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.LevelData;
import com.lannelio.woodata.event.HangUpNertcEvent;
import com.lannelio.woodata.event.HangupEvent;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.WooActivity;

import app.call2.CallHelperHolder;
import app.call2.CallState;
import logging.AppLogger;
import app.util3.DialogUtils;
import util.DimenUtils;
import org.greenrobot.eventbus.EventBus;
import image.ImageLoader;
import app.call.IncomingCallNotifier;
import app.permission.PermissionRequester;
import app.player.PlaybackTracker;
import com.cyletix.android.R;
import p9.BaseViewModel;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds all call-screen state in public fields so VideoStrategyClickListener, CameraPreviewTask,
 * CameraReleaseTask and CountdownUpdateTask, which receive this activity, can read and change it.
 */
public class VideoStrategyActivity extends WooActivity<BaseViewModel, VideoStrategyBinding> {
    /**
     * Set to this in onCreate; onBackPressed builds its dialog with it, and CountdownTask casts it
     * to Activity for the VIP page.
     */
    public Context context;

    //视频url
    public String videoUrl = "";

    public UserBean user;

    public static final int DEFAULT_STATE = 0; // 默认状态
    public Camera camera;
    //surface holder
    public SurfaceHolder surfaceHolder;

    //摄像头id
    public int cameraId = 1;
    /**
     * Seconds left on the call, capped at 15 in onCreate, decremented by CountdownTask and shown
     * in tvWaitTime and tvTimer.
     */
    public int countdown = 15;
    /**
     * Cancelled and nulled in onDestroy so no countdown tick runs after the screen is gone.
     */
    public Timer timer;
    public CountdownTask countdownTask;
    public boolean paused = false;
    public String channelId;
    /**
     * Bound to the main looper so work from Timer threads can touch views; onDestroy drops every
     * pending post on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AnimatorSet phoneAnimator;
    public boolean enabled = true;
    /**
     * Reset in onCreate and checked by onHangUpNertcEvent before finishing.
     */
    public boolean finishing = false;
    /**
     * Read from the "strategy_msg" extra in onCreate.
     */
    public IMMessage strategyMessage;
    /**
     * Set first thing in onDestroy; startAnimation's end listener reads it to stop restarting the
     * animation.
     */
    public boolean destroyed;
    /**
     * Opens the camera when the preview surface appears and releases it when the surface goes
     * away; both paths ask for permissions again before acting.
     */
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            new PermissionRequester(VideoStrategyActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        // The direct camera check lets the preview open when the combined result
                        // is false but camera access itself is held, for example when only a
                        // storage permission was denied.
                        if (granted || ContextCompat.checkSelfPermission(VideoStrategyActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            new CameraPreviewTask(VideoStrategyActivity.this, holder).run();
                        }
                    });

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            new PermissionRequester(VideoStrategyActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted || ContextCompat.checkSelfPermission(VideoStrategyActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            // Release takes the same permission gate as opening, so a camera
                            // opened under a granted permission is released under it too.
                            new CameraReleaseTask(VideoStrategyActivity.this).run();
                        }
                    });
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
    };

    // 写入启动参数后，若当前登录用户是目标用户则拉起来电界面
    public static void start(UserBean bean, Intent intent, String videoUrl,
                             int duration, LaunchInfo launchInfo) {
        // The user goes in as a Serializable inside a Bundle; onCreate reads it back with
        // getSerializableExtra under the same key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_key_user", bean);
        intent.putExtras(bundle);
        intent.putExtra("intent_key_video_url", videoUrl);
        intent.putExtra("intent_key_video_duration", duration);
        // launchInfo must really be a PreviewLaunchCallback, otherwise this cast throws
        // ClassCastException.
        PreviewLaunchCallback launcher = (PreviewLaunchCallback) launchInfo;
        UserBean loginUser = KeyValueData.getInstance().getLoginUser();
        // Nothing is launched unless someone is logged in and launcher.imId matches their imId;
        // the extras are still written to the intent.
        if (loginUser != null && TextUtils.equals(launcher.imId, loginUser.imId)) {
            // answering stays true while a call screen is alive (set in onCreate, cleared in
            // onDestroy), so a new call is handed to AnswerCallTask after one second instead of
            // stacking a second screen.
            if (CallState.InstanceHolder.INSTANCE.answering) {
                // 正在接听中，稍后重试
                new Timer().schedule(new AnswerCallTask(launcher), 1000L);
            } else {
                // On Android 10 and later, background apps are limited in starting activities, so
                // a notification is posted too (id 1025, unless the notifier is suppressed) before
                // the start is tried.
                if (Build.VERSION.SDK_INT >= 29 && AppForegroundWatcherCompat.isBackground()) {
                    IncomingCallNotifier notifier = IncomingCallNotifier.SingletonHolder.INSTANCE;
                    if (!notifier.suppressed) {
                        Notification notification = CallNotificationFactory.create(launcher.context, launcher.intent,
                                launcher.title, launcher.content, launcher.avatar, launcher.channelId);
                        NotificationManager notificationManager = notifier.notificationManager;
                        if (notificationManager != null) {
                            notificationManager.notify(1025, notification);
                        }
                    }
                    launcher.context.startActivity(launcher.intent);
                } else {
                    launcher.context.startActivity(launcher.intent);
                }
                // The ring task fires after 2 seconds; the cancel task fires after the raw
                // duration, e.g. 30 gives 30000 ms, even though onCreate caps the on-screen
                // countdown at 15.
                new Timer().schedule(new RingCallTask(launcher), 2000L);
                String launchChannelId = launcher.channelId;
                int durationSeconds = duration;
                new Timer().schedule(new CancelCallTask(launchChannelId), durationSeconds * 1000);
            }
        }
    }

    /**
     * Scans every camera, keeping the last index seen for each facing; type 1 opens the front
     * camera and type 2 the back one, e.g. with back at 0 and front at 1, type 1 opens index 1.
     * Any other type, or a missing facing, returns null, while cameraId is set to type in every
     * case.
     */
    @SuppressLint("NewApi")
    public final Camera openCamera(int type) {
        int frontIndex = -1;
        int backIndex = -1;
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int cameraIndex = 0; cameraIndex < cameraCount; cameraIndex++) {
            Camera.getCameraInfo(cameraIndex, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontIndex = cameraIndex;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backIndex = cameraIndex;
            }
        }
        cameraId = type;
        if (type == 1 && frontIndex != -1) {
            return Camera.open(frontIndex);
        } else if (type == 2 && backIndex != -1) {
            return Camera.open(backIndex);
        } else {
            return null;
        }
    }

    /**
     * Inflates the animator once and aims it at the accept icon; each end restarts it, giving an
     * endless pulse until destroyed is set.
     */
    public final void startAnimation() {
        if (phoneAnimator == null) {
            phoneAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_chat_phone);
            phoneAnimator.setTarget(binding.ivAccept);
            phoneAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!VideoStrategyActivity.this.destroyed) {
                        startAnimation();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        phoneAnimator.start();
    }

    /**
     * Back asks for confirmation instead of leaving; OK finishes, and onDestroy then does all the
     * cleanup.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(getString(R.string.sure_hung_up));
        builder.setPositiveButton(getString(R.string.str_ok), (dialog, which) -> finish());
        builder.setNegativeButton(getString(R.string.str_cancel), VideoStrategyDialogClickListener.INSTANCE);
        builder.show();
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the call screen appear over the lock screen and wake the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Clears the notifier's notification now that the screen itself is showing.
        IncomingCallNotifier.SingletonHolder.INSTANCE.cancelNotification();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((binding = VideoStrategyBinding.inflate(getLayoutInflater())).getRoot());
        finishing = false;

        context = this;
        //获取数据
        user = (UserBean) getIntent().getSerializableExtra("intent_key_user");
        videoUrl = getIntent().getStringExtra("intent_key_video_url");
        // start does not write this key, so channelId stays null unless the caller's intent
        // carries it, and then onHangUpNertcEvent ignores every event.
        channelId = getIntent().getStringExtra("invent_channelId");
        countdown = getIntent().getIntExtra("intent_key_video_duration", 15);
        strategyMessage = (IMMessage) getIntent().getSerializableExtra("strategy_msg");
        // Caps the countdown, e.g. an extra of 30 becomes 15; a missing extra defaults to 15.
        if (countdown > 15) countdown = 15;
        // Marks a call screen as open, so start defers any further incoming launch by one second
        // while this one lives.
        CallState.InstanceHolder.INSTANCE.answering = true;

        // The index picks which action the shared listener class runs for each view.
        binding.ivAudioControl.setOnClickListener(new VideoStrategyClickListener(this,0));
        binding.ivCameraSwitch.setOnClickListener(new VideoStrategyClickListener(this,1));
        binding.ivCancel.setOnClickListener(new VideoStrategyClickListener(this,2));
        binding.llAccept.setOnClickListener(new VideoStrategyClickListener(this,3));
        binding.ivReject.setOnClickListener(new VideoStrategyClickListener(this,4));
        binding.ivVip.setOnClickListener(new VideoStrategyClickListener(this,5));

        // Both labels start from the same capped value.
        binding.tvWaitTime.setText(countdown + "");
        binding.tvTimer.setText(countdown + "");
        //显示数据
        AppLogger.log("VideoStrategyActivity", "-----------videoUrl " + videoUrl);
        // The player gets the URL now but stays hidden below until another step shows it.
        binding.player.setVideoUrl(videoUrl, "");

        // With no user, the profile views keep their layout defaults.
        if (user != null) {

            ImageLoader.loadRounded(binding.ivFlag,user.nationalFlagUrl, binding.ivFlag, DimenUtils.dp2px(5));
            ImageLoader.loadRounded(binding.ivCallUser,user.smallIcon,binding.ivCallUser, DimenUtils.dp2px(35));
            ImageLoader.load(binding.ivBg,user.icon, binding.ivBg);
            binding.tvCallUser.setText(user.nickname);

            if (user.humanVerify) {
                binding.llHumanVerify.setVisibility(View.VISIBLE);
            } else {
                binding.llHumanVerify.setVisibility(View.GONE);
            }
            // City wins over country; the label hides only when both are empty.
            if (!TextUtils.isEmpty(user.city)) {
                binding.tvCountry.setVisibility(View.VISIBLE);
                binding.tvCountry.setText(user.city);
            } else if (!TextUtils.isEmpty(user.country)) {
                binding.tvCountry.setVisibility(View.VISIBLE);
                binding.tvCountry.setText(user.country);
            } else {
                binding.tvCountry.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(user.distance)) {
                binding.tvDistance.setVisibility(View.VISIBLE);
                binding.tvDistance.setText(user.distance + getString(R.string.km));
            } else {
                binding.tvDistance.setVisibility(View.GONE);
            }
            if (user.height > 0) {
                binding.tvHeight.setVisibility(View.VISIBLE);
                binding.tvHeight.setText(user.height + "");
            } else {
                binding.tvHeight.setVisibility(View.GONE);
            }
            Drawable drawableWoman = getResources().getDrawable(R.mipmap.icon_video_woman);
            drawableWoman.setBounds(0, 0, drawableWoman.getMinimumWidth(), drawableWoman.getMinimumHeight());
            Drawable drawableMan = getResources().getDrawable(R.mipmap.icon_video_man);
            drawableMan.setBounds(0, 0, drawableMan.getMinimumWidth(), drawableMan.getMinimumHeight());

            binding.tvGender.setText(String.valueOf(user.age));
            // Gender "2" picks the woman icon; any other value, null included, picks the man icon.
            binding.tvGender.setCompoundDrawablesRelative("2".equals(user.gender) ? drawableWoman : drawableMan, null, null, null);
            LevelData mLevelData = user.levelData;
            // The level icon needs level data with a positive level; zero or absent hides it.
            if (mLevelData != null && mLevelData.level > 0) {
                binding.ivLevel.setVisibility(View.VISIBLE);
                ImageLoader.loadWithPlaceholder(this, user.levelData.smallIcon,binding.ivLevel, -1, -1,
                        R.mipmap.level_small_icon_place_holder, R.mipmap.level_small_icon_place_holder);
            } else {
                binding.ivLevel.setVisibility(View.GONE);
            }
        }

        // Starts in the waiting state: preview, player, controls, timer and VIP button hidden, the
        // caller's waiting views shown.
        binding.surfaceView.setVisibility(View.GONE);
        binding.player.setVisibility(View.GONE);
        binding.rlControl.setVisibility(View.GONE);
        binding.ivCameraSwitch.setVisibility(View.GONE);
        binding.llTimer.setVisibility(View.GONE);
        binding.ivVip.setVisibility(View.GONE);

        //显示被叫时的图片和文字
        binding.llWait.setVisibility(View.VISIBLE);
        binding.tvWait.setVisibility(View.VISIBLE);
        binding.rlWait.setVisibility(View.VISIBLE);
        binding.ivBg.setVisibility(View.VISIBLE);
        binding.llInfo.setVisibility(View.VISIBLE);

        // Adding the callback is what makes the camera open once the surface is created, even
        // though the surface view starts hidden.
        surfaceHolder = binding.surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        // surfaceview不维护自己的缓冲区，等待屏幕的渲染引擎将内容推送到用户面前
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(surfaceCallback);

        // The ring is stopped in onDestroy and in both hang-up handlers.
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);

        // 注册事件订阅
        EventBus.getDefault().register(this);

        // Starts the pulse loop; it ends only through onDestroy.
        startAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Set before cancelling the animator so no end callback can restart it.
        destroyed = true;
        if (phoneAnimator != null) {
            // Listeners are removed before cancel, because cancel also delivers onAnimationEnd,
            // which would otherwise call startAnimation again.
            phoneAnimator.removeAllListeners();
            phoneAnimator.cancel();
        }
        IncomingCallNotifier.SingletonHolder.INSTANCE.cancelNotification();
        // Frees start to launch the next incoming call at once instead of retrying.
        CallState.InstanceHolder.INSTANCE.answering = false;
        if (surfaceCallback != null) {
            //注销缓存的回调接口
            surfaceHolder.removeCallback(surfaceCallback);
        }
        //关闭来电声音
        AVChatSoundPlayer.instance().stop();

        // Releases playback entries matched by this instance's toString, the same string logged
        // below.
        PlaybackTracker.releaseMatching(this.toString());
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        // Drops any VIP-page, finish or countdown update a timer tick already queued, so none runs
        // against a destroyed activity.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        // videoUrl is treated as a local file path and deleted if present; a null videoUrl makes
        // new File throw NullPointerException, which the catch absorbs.
        try {
            File file = new File(videoUrl);
            if (file.exists()) {//判断文件是否存在
                file.delete();//删除文件
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 解除事件订阅
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        AppLogger.log("VideoStrategyActivity", ">>>> onDestroy()  this.toString():" + this.toString());
    }

    //倒计时任务
    public class CountdownTask extends TimerTask {

        public int runCount = 0;

        /**
         * Runs on the Timer thread, so it only changes the counter here and posts all view work to
         * mainHandler. From 15, the fifteenth run reaches 0 and triggers the VIP page and finish;
         * earlier runs post a display update.
         */
        @Override
        public void run() {
            countdown--;
            runCount += 1;
            if (countdown == 0) {
                // The timer thread hands the VIP page and the finish to the main thread.
                mainHandler.post(() -> {
                    // The source tag is set before opening the VIP page so the helper can
                    // attribute it to this 15-second video.
                    CallHelperHolder.InstanceHolder.INSTANCE.helper.pendingSource = "stra_15s_video";
                    DialogUtils.openVipPage((Activity) context);
                    finish();
                });
            } else {
                mainHandler.post(new CountdownUpdateTask(VideoStrategyActivity.this));
            }
        }
    }

    /**
     * Finishes on any hang-up, with no channel check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(HangupEvent event) {
        AVChatSoundPlayer.instance().stop();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpNertcEvent(HangUpNertcEvent event) {
        // Only a hang-up for this channel counts, compared case-insensitively; a null channelId or
        // a screen already finishing ignores the event.
        if (!finishing && channelId != null && channelId.equalsIgnoreCase(event.chatId)) {
            AVChatSoundPlayer.instance().stop();
            finish();
        }
    }

    /**
     * Carries no methods; start requires the passed instance to be a PreviewLaunchCallback.
     */
    public interface LaunchInfo {
    }
}
