/*
 * Runs one video call screen for either side of a call. As caller it sends the invite once
 * permissions are granted and waits; as callee it rings and offers accept or reject, and accept
 * first asks the server through allowCall. Signalling and media events reach callListener, which
 * is registered on the RtcManager singleton, and it posts small Runnable tasks to mainHandler.
 * Those tasks join the channel, attach remote video, start the per-minute diamond charge and the
 * call timer, or finish the screen. finish() is the single exit: it rejects a pending incoming
 * invite or hangs up a pending outgoing one, then leaves the channel. onDestroy releases the
 * engine, timers, listeners and floating window, and may open the rating screen.
 */
package com.lannelio.woochat.agora.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.util3.DialogUtils;
import app.permission.PermissionRequester;
import toast.ToastUtils;
import com.lannelio.woochat.R;
import com.lannelio.woochat.agora.CallConfig;
import com.lannelio.woochat.agora.listener.CallListener;
import com.lannelio.woochat.agora.manager.AudioRouteManager;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import app.call2.FloatWindowManager;
import app.call2.CallState;
import com.lannelio.woochat.agora.utils.MyCallCustomInfo;
import app.analytics.AnalyticsReporter;
import com.lannelio.woochat.chat.atcholder.CustomMsgSendGiftAttachment;
import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woochat.agora.listener.GiftPanelListener;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import app.binding.GiftLayoutBinding;
import com.lannelio.woochat.databinding.VideoCallLayoutBinding;
import com.lannelio.woochat.match.ClientMatchListener;
import com.lannelio.woochat.match.MatchManager;
import app.core.UserRepo;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.request.ClientMatchReq;
import com.lannelio.woodata.entities.request.ConsumeDiamondReq;
import com.lannelio.woodata.entities.request.GetRateListReq;
import com.lannelio.woodata.event.HangUpNertcEvent;
import com.lannelio.woodata.event.HangupEvent;
import com.lannelio.woodata.event.PayFinishEvent;
import app.network.ApiClient;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.BaseWooActivity;
import app.core.VipManager;
import com.lannelio.wooui.views.CircleProgressView;
import com.lannelio.wooui.views.MyGifView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most fields are public because CallEventListener, its Runnable tasks and the lifecycle observers
 * in this package read and write them directly. Those tasks are posted to mainHandler, so shared
 * state such as remoteUid, remoteJoined, connected and callScheduler is changed on the main
 * thread. ConsumeDiamondTask is the exception: it reads channelName and matchCall from the
 * scheduler thread.
 */
public class RtcVideoCallActivity extends BaseWooActivity {
    /**
     * Orders IM messages by time. CallDialogClickListener reads it.
     */
    public static final Comparator<IMMessage> MESSAGE_COMPARATOR = Comparator.comparingLong(IMMessage::getTime);

    {
        new ArrayBlockingQueue<>(30);
    }

    /**
     * Channel the callee joins in StartChannelTask; the caller joins the channel named in the
     * session's talk info instead. It is also appended to every log line.
     */
    public String channelName;
    /**
     * Compared case-insensitively with HangUpNertcEvent.chatId to decide whether a hang-up event
     * belongs to this call; while null, those events are ignored.
     */
    public String inventChannelId;
    public String requestId;
    /**
     * Account of the other party. It is the invite target, the allowCall subject, the relation
     * query key and the last fallback id for the rating screen.
     */
    public String fromAccountId;
    /**
     * When non-empty, it is preferred over fromAccountId for the callee's peer lookup and for the
     * rating screen.
     */
    public String inventFromRaccid;
    /**
     * Its remote extension supplies strategyId and userId for the answer report in onAnswerClick.
     */
    public IMMessage strategyMessage;
    /**
     * The three radar animations exist only for match calls and stay null otherwise, so every
     * cancel is null-checked.
     */
    public AnimatorSet matchHeadAnim1;
    public AnimatorSet matchHeadAnim2;
    public AnimatorSet matchHeadAnim3;
    /**
     * Read from the intent with a default of 1, so a missing role is treated as callee. Any value
     * other than 0 or 1 makes isCaller and isCallee both false, and neither role's UI or
     * signalling runs.
     */
    public int callRole;
    public String peerUserId;
    public boolean muted;
    /**
     * Set by RemoteJoinTask once the remote user joins. onDestroy stops matching only for match
     * calls that got this far, and the gift button needs it.
     */
    public boolean connected = false;
    /**
     * Guards the ring animation's self-restart in onAnimationEnd; once true it is never reset.
     */
    public boolean animationStopped;
    /**
     * The rating screen is opened in onDestroy only when this is false; RtcVideoHasRateUserListener
     * sets it once the call connects.
     */
    public boolean skipRate = true;
    /**
     * For strategy calls, reject only calls finish(), and answering reports the strategy ids.
     */
    public boolean strategyCall = false;
    public boolean matchCall = false;
    /**
     * Created at the end of onCreate; the gift listener sends gift messages through it.
     */
    public MessageSendUtils messageSendUtils;

    public UserBean callUserBean;
    public GiftPanel giftPanel;
    /**
     * Time of the last accepted answer tap, used for the 5-second debounce; it starts at 0, so the
     * first tap always passes.
     */
    public long lastClickTime;

    /**
     * Set by RemoteJoinTask. CallEventListener.onUserLeave ignores departures from any other uid,
     * and the float window renders this uid.
     */
    public int remoteUid;
    public SurfaceView remoteSurfaceView;
    public SurfaceView localSurfaceView;
    /**
     * Set true by RemoteJoinTask. It decides whether the float window and onResume bind the remote
     * stream, and whether onDestroy treats the call as connected.
     */
    public boolean remoteJoined;
    /**
     * Set outside this file. While null, the gift message target id is 0 and the gift button stays
     * hidden.
     */
    public UserBean remoteUser;

    /**
     * Ticks the match countdown every second; it is cancelled by cancelTimer but never set back to
     * null.
     */
    public Timer countdownTimer;

    /**
     * Built by initViews, which must run before setContentView and before any view access.
     */
    public VideoCallLayoutBinding viewBinding;

    /**
     * Registered with RtcManager in onCreate and removed from its listener list in onDestroy
     * before the engine is released.
     */
    public CallListener callListener = new CallEventListener(this);

    /**
     * Latches true the first time the window gains focus. onPause does nothing before that, so a
     * pause during start-up does not shrink the call to a float window.
     */
    public boolean windowFocused = false;
    /**
     * Makes sure the chronometer base is set only once, even if the remote user joins again.
     */
    public boolean chronometerStarted = false;

    /**
     * 记录钻石扣费请求的开始和结束
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 5021 is sent just before consumeDiamond is called and 5022 right after it
            // returns, both from the scheduler thread; they are logged here on the main thread.
            // Any other what value is ignored.
            switch (msg.what) {
                case 5021:
                    DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5021, "swChannelId=" + channelName);
                    break;
                case 5022:
                    DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5022, "swChannelId=" + channelName);
                    break;
            }
        }
    };

    /**
     * Receives the combined permission result requested in onCreate; it is created before the
     * request is made.
     */
    public PermissionResultHandler permissionResultHandler;

    /**
     * Callbacks from the gift panel; only the loading and send callbacks do any work.
     */
    public GiftPanelListener mGiftListener = new GiftPanelListener() {
        @Override
        public void onCountdown(int countdown) {

        }

        @Override
        public void onPanelShown() {
        }

        @Override
        public void onLoadingStart(int code) {
            // A positive code is treated as a string resource id and shown as a message; zero or a
            // negative code shows the generic loading indicator instead.
            if (code > 0) {
                ToastUtils.show(getResources().getString(code));
            } else {
                RtcVideoCallActivity.this.showLoading(getString(R.string.str_loading));
            }
        }

        @Override
        public void onLoadingFinished() {
            RtcVideoCallActivity.this.hideLoading();
        }

        @Override
        public boolean onSendGift(IMMessage msg) {
            // The message is sent first, so the gift still goes out if the effect URL is
            // malformed; onSendGift always returns true.
            messageSendUtils.send(msg);
            try {
                // The attachment is expected to be a CustomMsgSendGiftAttachment. Its
                // dynamic-effects URL is decoded asynchronously, and the decoded entity is handed
                // to GiftEffectParseCompletion.
                CustomMsgSendGiftAttachment attachment = (CustomMsgSendGiftAttachment) msg.getAttachment();
                new SVGAParser(RtcVideoCallActivity.this).decodeFromURL(new URL(attachment.getDynamicEffects()),
                        new GiftEffectParseCompletion(RtcVideoCallActivity.this), null);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onGiftMessage(IMMessage msg) {

        }

        @Override
        public void onPanelHidden() {

        }
    };

    //主动调用退出的入口
    public static void onEndCallClick(View view) {
        // Hangs up through RtcManager, then stops and resets matching. It does not finish the
        // activity itself.
        RtcManager.Holder.INSTANCE.hangUp();
        MatchManager.Holder.INSTANCE.stopMatching();
        MatchManager.Holder.INSTANCE.resetMatchState();
    }

    public void onMuteClick(View view) {
        // The flag is flipped before the engine call, and the icon always mirrors the new value.
        muted = !muted;
        RtcManager.Holder.INSTANCE.rtcEngine.muteLocalAudioStream(muted);
        if (muted) {
            viewBinding.ivAudioControl.setImageResource(R.mipmap.icon_chat_voice_off);
        } else {
            viewBinding.ivAudioControl.setImageResource(R.mipmap.icon_chat_voice_on);
        }
    }

    public void onSmallClick(View view) {
        // With overlay permission, the task goes to the background and the float window appears at
        // once. Without it, smallRequested is set and the permission activity starts; the onPause
        // that follows sends the task back and marks a pending restore instead of showing a
        // window.
        if (PermissionUtils.checkPermission(RtcVideoCallActivity.this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            smallRequested = true;
            NERTCSmallRequestActivity.start(RtcVideoCallActivity.this);
        }
    }

    public boolean smallRequested;

    public void onCancelClick(View view) {
        // Caller-side cancel: it logs and hangs up the outgoing invite.
        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5036, "swChannelId=" + channelName);
        RtcManager.Holder.INSTANCE.hangUp();
    }

    public void onAnswerClick(View view) {
        // A tap within 5000 ms of the last accepted tap is ignored. For example, a tap at 10,000
        // ms and another at 13,000 ms differ by 3,000 ms, so the second returns here.
        boolean invalidClick = (System.currentTimeMillis() - lastClickTime) < 5_000;
        if (invalidClick) {
            return;
        }

        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5038, "swChannelId=" + channelName);
        // The ringing animation is stopped before the server check, so it stays stopped even if
        // allowCall later fails.
        stopRingAnimation();
        if (strategyCall && strategyMessage != null) {
            Map<String, Object> remoteExtension = strategyMessage.getRemoteExtension();
            // Both keys must be present with non-null Integer values, or the report is skipped.
            if (remoteExtension != null && remoteExtension.containsKey("strategyId") && remoteExtension.containsKey("userId")) {
                Integer strategyId = (Integer) remoteExtension.get("strategyId");
                Integer userId = (Integer) remoteExtension.get("userId");
                if (strategyId != null && userId != null)
                    AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("answer_normal_video", strategyId, userId);
            }
        }
        // 记录点击时间
        lastClickTime = System.currentTimeMillis();
        showLoading(getString(R.string.str_loading));
        final AllowCallReq req = new AllowCallReq(fromAccountId, "videoChat");
        // The loading indicator shown above is hidden by RemoteJoinTask once the remote user
        // joins. The allowCall result is handled by CallAnswerListener.
        ApiClient.Holder.instance.allowCall(req, this, new CallAnswerListener(this));
    }

    public void onRejectClick(View view) {
        if (strategyCall) {
            // Strategy calls only finish. finish() still rejects the stored invite when this
            // callee has an invite pending.
            finish();
        } else {
            DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5028, "swChannelId=" + channelName);
            RtcManager rtc = RtcManager.Holder.INSTANCE;
            // Other calls reject the invite that RtcManager stored when the invite arrived.
            rtc.rejectCall(rtc.invitedEvent);
        }
    }

    public AnimatorSet phoneRingAnim;

    /**
     * The animator is inflated once and reused. Each run restarts itself from onAnimationEnd until
     * animationStopped is set, which gives an endless ring loop without repeat settings.
     */
    public final void playRingAnimation() {
        if (phoneRingAnim == null) {
            phoneRingAnim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_chat_phone);
            phoneRingAnim.setTarget(viewBinding.ivItInfoVideo);
            phoneRingAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!animationStopped) {
                        playRingAnimation();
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
        phoneRingAnim.start();
    }

    public final void stopRingAnimation() {
        // The flag is set first and the listeners are removed before cancel(), so the end callback
        // that cancel() delivers cannot restart the loop.
        animationStopped = true;
        if (phoneRingAnim != null) {
            phoneRingAnim.removeAllListeners();
            phoneRingAnim.cancel();
        }
    }

    /**
     * Shared by JoinChannelTask for the caller and StartChannelTask for the callee. Encoder
     * settings, speaker routing and recording volume are applied before setupLocalVideo and the
     * join, so the preview and the published stream use them from the start.
     */
    public static void joinChannel(RtcVideoCallActivity activity, String channelName) {
        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        CallConfig config = rtcManager.config;
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(config.dimensions, config.frameRate, 0,
                config.orientationMode);
        configuration.degradationPrefer = rtcManager.config.degradationPrefer;
        // Dimensions, frame rate, orientation mode and degradation preference all come from the
        // shared CallConfig, with a bitrate argument of 0.
        rtcManager.rtcEngine.setVideoEncoderConfiguration(configuration);
        rtcManager.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        // 400 is above the SDK's default level of 100, which boosts the microphone signal.
        rtcManager.rtcEngine.adjustRecordingSignalVolume(400);
        activity.setupLocalVideo();
        // The local uid from the shared config is used for the join, the same uid that
        // setupLocalVideo renders.
        rtcManager.joinChannel(channelName, "", rtcManager.config.uid);
        // Rating opens after the call only if this user has not rated the peer before.
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/rate/has",
                Collections.singletonMap("imId", activity.rateImId()), Boolean.class, new RtcVideoHasRateUserListener(activity));
    }

    /**
     * The peer's IM id that rating refers to: inventFromRaccid, then callUserBean.imId when
     * realAccid is set, then fromAccountId.
     */
    public final String rateImId() {
        if (!TextUtils.isEmpty(inventFromRaccid)) {
            return inventFromRaccid;
        } else if (callUserBean != null && !TextUtils.isEmpty(callUserBean.realAccid)) {
            return callUserBean.imId;
        }
        return fromAccountId;
    }

    public boolean outgoingPending; // when this occurs, we should release Inviter object when the activity finishes.
    public boolean incomingPending; // when this occurs, we should release Responder object when the activity finishes.


    public final boolean isCallee() {
        // Role 1 marks the callee, who received the invite.
        return callRole == 1;
    }

    public final boolean isCaller() {
        // Role 0 marks the caller, who sent the invite.
        return callRole == 0;
    }

    /**
     * Created when the float window shows a remote stream. onResume takes a non-null value here as
     * the sign that remote video must be bound back to the full-screen view.
     */
    public SurfaceView floatSurfaceView;

    /**
     * Used when a match invite is rejected. It stops the radar and heart-air animations, plays the
     * heart-broken GIF once, and scales the "you missed" panel from 0 to 1 with a bounce.
     */
    public static void playRejectAnimation(RtcVideoCallActivity activity) {
        activity.viewBinding.tvMatchSuccess.setVisibility(View.INVISIBLE);
        if (activity.matchHeadAnim1 != null) {
            activity.matchHeadAnim1.cancel();
        }
        if (activity.matchHeadAnim2 != null) {
            activity.matchHeadAnim2.cancel();
        }
        if (activity.matchHeadAnim3 != null) {
            activity.matchHeadAnim3.cancel();
        }
        MyGifView myGifView = activity.viewBinding.gifHeartAir;
        boolean isStop = myGifView.stopped;
        // The GIF view is stopped by setting its stopped flag and redrawing; a view that is
        // already stopped is left alone.
        if (!isStop) {
            myGifView.stopped = true;
            myGifView.invalidate();
        }

        activity.viewBinding.gifHeartAir.setVisibility(View.GONE);
        activity.viewBinding.ivRadarHeart.setVisibility(View.GONE);
        activity.viewBinding.gifHeartBroken.setVisibility(View.VISIBLE);
        activity.viewBinding.gifHeartBroken.setLoopCount(1);
        activity.viewBinding.gifHeartBroken.setOnPlayListener(new HeartBrokenPlayListener(activity));
        activity.viewBinding.gifHeartBroken.play();
        activity.viewBinding.llYouMissed.setVisibility(View.VISIBLE);

        ObjectAnimator animatorVY = ObjectAnimator.ofFloat(activity.viewBinding.llYouMissed, "scaleY", 0, 1);
        ObjectAnimator animatorVX = ObjectAnimator.ofFloat(activity.viewBinding.llYouMissed, "scaleX", 0, 1);

        AnimatorSet seatDownSet = new AnimatorSet();
        // The scale-in runs for the heart-broken GIF's duration, so the panel and the GIF finish
        // together.
        seatDownSet.setDuration(activity.viewBinding.gifHeartBroken.getDuration());
        seatDownSet.playTogether(animatorVX, animatorVY);
        seatDownSet.setInterpolator(new BounceInterpolator());
        seatDownSet.start();
    }

    @Override
    public boolean useStatusBarStyle() {
        // Returns false so the base activity's status bar style is not applied; the window is made
        // fullscreen in onCreate.
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 锁屏时显示并点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // On API 28 and later the layout extends into the display cutout on the short edges, so
        // video can fill the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Tells the shared RtcManager that the current call is a video call.
        RtcManager.Holder.INSTANCE.videoMode = true;
        // Registered here for the two hang-up events and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The audio route is reset both here and in onDestroy, so each call starts and ends from
        // the default route.
        AudioRouteManager.Holder.INSTANCE.reset();
        // initViews builds viewBinding, which setContentView and everything below depend on.
        initViews();
        permissionResultHandler = new PermissionResultHandler(this);
        // Set here and cleared in onDestroy, so the flag covers the screen's whole lifetime.
        CallState.InstanceHolder.INSTANCE.inCall = true;
        setContentView(viewBinding.getRoot());

        Intent intent = getIntent();
        channelName = intent.getStringExtra("rtc_channel_name");
        fromAccountId = intent.getStringExtra("invent_fromAccountId");
        peerUserId = intent.getStringExtra("key-calling-peer-userid");
        requestId = intent.getStringExtra("invent_requestId");
        inventFromRaccid = getIntent().getStringExtra("invent_from_raccid");
        inventChannelId = intent.getStringExtra("invent_channelId");
        strategyCall = intent.getBooleanExtra("strategy", false);
        matchCall = intent.getBooleanExtra("matchCall", false);
        callUserBean = (UserBean) intent.getSerializableExtra("call_user_bean");
        strategyMessage = (IMMessage) getIntent().getSerializableExtra("strategy_msg");
        // A missing extra gives 1, so the screen behaves as the callee.
        callRole = intent.getIntExtra("key-calling-role", 1);
        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5024, "swChannelId=" + channelName);
        // Logs every lifecycle transition of this screen with its channel name.
        getLifecycle().addObserver(new CallLifecycleLogger(this));
        viewBinding.ivCameraSwitch.setOnClickListener(RtcVideoCallActivity::onSwitchCamera);

        viewBinding.ivAudioControl.setOnClickListener(this::onMuteClick);

        // The hang-up button only logs and calls finish(), which handles the signalling and leaves
        // the channel.
        viewBinding.ivHangup.setOnClickListener(view -> {
            DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5032, "swChannelId=" + channelName);
            finish();
        });

        // Holds the single id whose profile is loaded. The caller prefers callUserBean.imId and
        // the callee prefers inventFromRaccid, with fromAccountId as the fallback for both; with
        // no valid role the list stays empty.
        ArrayList<String> userIds = new ArrayList<>();
        if (isCaller()) {
            viewBinding.llyCancel.setVisibility(View.VISIBLE);
            viewBinding.llyInvitedOperation.setVisibility(View.GONE);

            viewBinding.llyCancel.setOnClickListener(this::onCancelClick);
            if (callUserBean != null) {
                userIds.add(callUserBean.imId);
            } else {
                userIds.add(fromAccountId);
            }
        } else if (isCallee()) {
            viewBinding.llyCancel.setVisibility(View.GONE);
            viewBinding.llyInvitedOperation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(inventFromRaccid)) {
                userIds.add(fromAccountId);
            } else {
                userIds.add(inventFromRaccid);
            }
        }

        // PermissionRequester delivers one combined result for all four permissions. The handler sends
        // the invite or arms the answer buttons on grant, and finishes the screen on denial.
        new PermissionRequester(RtcVideoCallActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permissionResultHandler);
        if (isCallee()) {
            viewBinding.tvCallComment.setText(R.string.invite_you_chat_video);
        } else {
            viewBinding.tvCallComment.setText(R.string.str_wait_for_an_answer);
        }

        viewBinding.llInfo.setVisibility(View.GONE);
        viewBinding.llHumanVerify.setVisibility(View.GONE);
        // The load is tagged with this activity's toString(), and onDestroy cancels it with the
        // same tag.
        UserRepo.UserRepoHolder.instance.getUsers(toString(), userIds, new PeerUserLoadCallback(this));
        // Match calls run three linear radar animations and a looping heart GIF. A failure to
        // start the GIF is swallowed, so the screen still opens.
        if (matchCall) {
            matchHeadAnim1 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_match_head_bg1);
            matchHeadAnim1.setTarget(viewBinding.ivRadarBg1);
            matchHeadAnim1.setInterpolator(new LinearInterpolator());
            matchHeadAnim1.start();
            matchHeadAnim2 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_match_head_bg2);
            matchHeadAnim2.setTarget(viewBinding.ivRadarBg2);
            matchHeadAnim2.setInterpolator(new LinearInterpolator());
            matchHeadAnim2.start();
            matchHeadAnim3 = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_match_head_bg3);
            matchHeadAnim3.setTarget(viewBinding.ivRadarBg3);
            matchHeadAnim3.setInterpolator(new LinearInterpolator());
            matchHeadAnim3.start();
            viewBinding.gifHeartAir.setVisibility(View.VISIBLE);
            viewBinding.gifHeartAir.setLoop(true);
            try {
                viewBinding.gifHeartAir.play();
            } catch (Exception e) {
            }
            // In match mode the cancel button hangs up and stops matching through onEndCallClick.
            viewBinding.ivCancelMatch.setOnClickListener(RtcVideoCallActivity::onEndCallClick);
            viewBinding.rlMatchCallLayout.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rlMatchCallLayout.setVisibility(View.GONE);
        }

        // The gift button starts hidden, with its word in its parent. RemoteJoinTask shows it only
        // after connecting, once the remote user is known.
        ((View) viewBinding.ivSendGift.getParent()).setVisibility(View.GONE);
        viewBinding.ivSendGift.setOnClickListener(new SendGiftClickListener(this));

        viewBinding.flGiftLayout.setOnTouchListener(new GiftLayoutTouchListener(this));

        // Video is enabled on the engine before any local or remote video view is created.
        RtcManager.Holder.INSTANCE.rtcEngine.enableVideo();
        // The pending flags are set here and cleared by the call listener. finish() uses them to
        // decide whether to reject an incoming invite or hang up an outgoing one.
        if (isCaller()) {
            outgoingPending = true;
        } else if (isCallee()) {
            incomingPending = true;
            playRingAnimation();
        }

        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        // From this point, RtcManager callbacks reach the activity through callListener.
        rtcManager.addCallListener(this.callListener);

        messageSendUtils = new MessageSendUtils(this, new MessageSendUtils.SendListener() {
            @Override
            public void onTransformed() {

            }

            @Override
            public void onSendFailed() {

            }

            @Override
            public void onSendFinished() {

            }

            @Override
            public long getUserId() {
                // The gift message target is 0 until remoteUser has been loaded.
                return remoteUser != null ? remoteUser.userId : 0L;
            }

            @Override
            public void onMessageSent(IMMessage message) {

            }

        }, "");

    }

    /**
     * Inflates the layout with no parent and resolves every view through requireView, so a missing
     * id fails at once with its resource name. The arguments must stay in the order the binding
     * constructor declares; the root must be a RelativeLayout.
     */
    private void initViews() {
        View root = getLayoutInflater().inflate(R.layout.video_call_layout, null, false);
        Chronometer cRecordNertc = requireView(root, R.id.c_record_nertc);
        CircleProgressView cpvLeft = requireView(root, R.id.cpv_left);
        CircleProgressView cpvRight = requireView(root, R.id.cpv_right);
        FrameLayout flGiftLayout = requireView(root, R.id.fl_gift_layout);
        MyGifView gifHeartAir = requireView(root, R.id.gif_heart_air);
        MyGifView gifHeartBroken = requireView(root, R.id.gif_heart_broken);
        LinearLayout ivAccept = requireView(root, R.id.iv_accept);
        ImageView ivAudioControl = requireView(root, R.id.iv_audio_control);
        ImageView ivCallUser = requireView(root, R.id.iv_call_user);
        ImageView ivCallUser2 = requireView(root, R.id.iv_call_user2);
        ImageView ivCameraSwitch = requireView(root, R.id.iv_camera_switch);
        ImageView ivCancel = requireView(root, R.id.iv_cancel);
        ImageView ivCancelMatch = requireView(root, R.id.iv_cancel_match);
        ImageView ivFlag = requireView(root, R.id.iv_flag);
        ImageView ivFollow = requireView(root, R.id.iv_follow);
        ImageView ivHangup = requireView(root, R.id.iv_hangup);
        ImageView ivItInfoVideo = requireView(root, R.id.iv_it_info_video);
        ImageView ivLeftHead = requireView(root, R.id.iv_left_head);
        ImageView ivLevel = requireView(root, R.id.iv_level);
        ImageView ivPhoneVerify = requireView(root, R.id.iv_phoneVerify);
        ImageView ivRadarBg1 = requireView(root, R.id.iv_radar_bg1);
        ImageView ivRadarBg2 = requireView(root, R.id.iv_radar_bg2);
        ImageView ivRadarBg3 = requireView(root, R.id.iv_radar_bg3);
        ImageView ivRadarHeart = requireView(root, R.id.iv_radar_heart);
        ImageView ivReject = requireView(root, R.id.iv_reject);
        ImageView ivRightHead = requireView(root, R.id.iv_right_head);
        ImageView ivSendGift = requireView(root, R.id.iv_send_gift);
        ImageView ivSmall = requireView(root, R.id.iv_small);
        View layoutGiftView = requireView(root, R.id.layout_gift);
        // The included gift layout is wrapped in its own binding and passed in as one argument.
        GiftLayoutBinding layoutGift = GiftLayoutBinding.bind(layoutGiftView);
        LinearLayout llCallPrice = requireView(root, R.id.ll_call_price);
        RelativeLayout llHumanVerify = requireView(root, R.id.ll_humanVerify);
        LinearLayout llInfo = requireView(root, R.id.ll_info);
        LinearLayout llYouMissed = requireView(root, R.id.ll_you_missed);
        LinearLayout llyCancel = requireView(root, R.id.lly_cancel);
        LinearLayout llyDialogOperation = requireView(root, R.id.lly_dialog_operation);
        LinearLayout llyInvitedOperation = requireView(root, R.id.lly_invited_operation);
        FrameLayout localVideoViewContainer = requireView(root, R.id.local_video_view_container);
        FrameLayout remoteVideoViewContainer = requireView(root, R.id.remote_video_view_container);
        RelativeLayout rlFollow = requireView(root, R.id.rl_follow);
        RelativeLayout rlMatchCallLayout = requireView(root, R.id.rl_match_call_layout);
        RelativeLayout rlRadar = requireView(root, R.id.rl_radar);
        RelativeLayout rlRadarHeart = requireView(root, R.id.rl_radar_heart);
        RelativeLayout rlyTopUserInfo = requireView(root, R.id.rly_top_user_info);
        SVGAImageView svgImageView = requireView(root, R.id.svg_image_view);
        TextView tvCallComment = requireView(root, R.id.tv_call_comment);
        TextView tvCallPrice = requireView(root, R.id.tv_call_price);
        TextView tvCallUser = requireView(root, R.id.tv_call_user);
        TextView tvCountry = requireView(root, R.id.tv_country);
        TextView tvDistance = requireView(root, R.id.tv_distance);
        TextView tvGender = requireView(root, R.id.tv_gender);
        TextView tvHeight = requireView(root, R.id.tv_height);
        TextView tvLevel = requireView(root, R.id.tv_level);
        TextView tvMatchSuccess = requireView(root, R.id.tv_match_success);
        TextView tvMatchTime = requireView(root, R.id.tv_match_time);
        TextView tvMissed = requireView(root, R.id.tv_missed);
        TextView tvNickname = requireView(root, R.id.tv_nickname);
        viewBinding = new VideoCallLayoutBinding((RelativeLayout) root, cRecordNertc, cpvLeft, cpvRight, flGiftLayout,
                gifHeartAir, gifHeartBroken, ivAccept, ivAudioControl, ivCallUser, ivCallUser2, ivCameraSwitch,
                ivCancel, ivCancelMatch, ivFlag, ivFollow, ivHangup, ivItInfoVideo, ivLeftHead, ivLevel,
                ivPhoneVerify, ivRadarBg1, ivRadarBg2, ivRadarBg3, ivRadarHeart, ivReject, ivRightHead, ivSendGift,
                ivSmall, layoutGift, llCallPrice, llHumanVerify, llInfo, llYouMissed, llyCancel, llyDialogOperation,
                llyInvitedOperation, localVideoViewContainer, remoteVideoViewContainer, rlFollow, rlMatchCallLayout,
                rlRadar, rlRadarHeart, rlyTopUserInfo, svgImageView, tvCallComment, tvCallPrice, tvCallUser,
                tvCountry, tvDistance, tvGender, tvHeight, tvLevel, tvMatchSuccess, tvMatchTime, tvMissed,
                tvNickname);
    }

    /**
     * 查找布局中必需的控件，找不到时抛出异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The resource name is put in the exception message. The unchecked cast trusts the
            // caller's type, so a mismatch fails only where the result is assigned.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) view;
    }

    /**
     * Returns the former parent, or null when the view is null or has no parent. onDestroy uses it
     * to remove the surface views from their containers.
     */
    public final ViewGroup detachFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
                return group;
            }
        }
        return null;
    }

    public final void releaseTimers() {
        // shutdownNow stops the per-minute charge. Nulling the field makes repeated calls skip
        // this block, so the log entry appears once per scheduler, while the chronometer is
        // stopped on every call.
        if (callScheduler != null) {
            callScheduler.shutdownNow();
            callScheduler = null;
            DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5049, "swChannelId=" + channelName);
        }

        viewBinding.cRecordNertc.stop();
    }

    public final void setupLocalVideo() {
        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        // A new preview view is created on each call and the container is cleared first, so
        // repeated calls from joining, remote join and onResume leave exactly one preview.
        // Media-overlay Z order keeps it drawn above the remote SurfaceView.
        localSurfaceView = rtcManager.createVideoView(rtcManager.config.uid, true);
        localSurfaceView.setZOrderMediaOverlay(true);
        viewBinding.localVideoViewContainer.removeAllViews();
        viewBinding.localVideoViewContainer.addView(localSurfaceView);
    }

    public static void onSwitchCamera(View view) {
        RtcManager.Holder.INSTANCE.rtcEngine.switchCamera();
    }

    public static void playGiftEffect(RtcVideoCallActivity activity, final SVGAVideoEntity videoItem) {
        // The effect plays at once only in the RESUMED state. Otherwise an observer waits for the
        // next resume, and nothing is played if the screen is destroyed first.
        if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            activity.playVideo(videoItem);
        } else {
            activity.getLifecycle().addObserver(new GiftEffectLifecycleObserver(activity, videoItem));
        }
    }

    public final void playVideo(SVGAVideoEntity videoItem) {
        // The effect plays once. The view is shown before playback and hidden again from
        // onFinished.
        viewBinding.svgImageView.setLoops(1);
        viewBinding.svgImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                RtcVideoCallActivity.this.viewBinding.svgImageView.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });
        viewBinding.svgImageView.setVisibility(View.VISIBLE);
        SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
        viewBinding.svgImageView.setImageDrawable(drawable);
        viewBinding.svgImageView.startAnimation();
    }

    public static void startMatch(RtcVideoCallActivity activity) {
        MatchManager matchManager = MatchManager.Holder.INSTANCE;
        // Sends a client match request and then runs the match checker, whose outcome goes to
        // MatchCheckCallback.
        ClientMatchReq req = new ClientMatchReq("2");
        ApiClient.Holder.instance.clientMatch(req, activity, new ClientMatchListener(matchManager));
        MatchManager.Holder.INSTANCE.matchChecker.observe(activity, new CallMatchObserver(activity));
    }

    /**
     * Holds the activity weakly, so a late permission result does nothing if the activity has
     * already been collected.
     */
    public static class PermissionResultHandler implements Consumer<Boolean> {
        public final WeakReference<RtcVideoCallActivity> activityRef;

        public PermissionResultHandler(RtcVideoCallActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void accept(Boolean granted) {
            RtcVideoCallActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity == null) {
                return;
            }
            if (granted || (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                // The caller sends the video invite. The attach value is callUserBean.imId only
                // when realAccid is non-empty, and null otherwise.
                if (activity.isCaller()) { //作为主叫

                    MyCallCustomInfo myCallCustomInfo = new MyCallCustomInfo(activity.matchCall);
                    String attach = null;
                    if (activity.callUserBean != null && !TextUtils.isEmpty(activity.callUserBean.realAccid)) {
                        attach = activity.callUserBean.imId;
                    }
                    RtcManager.Holder.INSTANCE.call(ChannelType.VIDEO, activity.fromAccountId, activity.peerUserId,
                            RtcManager.Holder.INSTANCE.config.account, activity.channelName, attach, myCallCustomInfo);

                    DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5031, "swChannelId=" + activity.channelName);
                    // For match calls, any earlier countdown is cancelled first. The progress ring
                    // then animates over 10,000 ms, and CallCountdownTask runs immediately and
                    // then every 1000 ms, about ten ticks across the same span.
                    if (activity.matchCall) {
                        cancelTimer(activity);
                        final int total = 100;
                        final long time = 10000L;
                        TimerTask timerTask = new CallCountdownTask(activity);
                        activity.viewBinding.cpvLeft.setAnimProgress(total, total, time, null);
                        activity.countdownTimer = new Timer();
                        activity.countdownTimer.schedule(timerTask, 0, 1000);
                    }
                } else if (activity.isCallee()) {

                    // The callee only rings and wires accept and reject here, so those buttons do
                    // nothing until permissions are granted.
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                    activity.viewBinding.ivAccept.setOnClickListener(view -> activity.onAnswerClick(view));
                    activity.viewBinding.ivReject.setOnClickListener(view -> activity.onRejectClick(view));
                }
            } else {
                // Any denied permission ends the screen, which also rejects a pending incoming
                // invite.
                ToastUtils.show(R.string.enalbleCallPermission, Toast.LENGTH_SHORT);
                activity.finish();
            }
        }

    }

    /**
     * The timer is cancelled when present, and MatchTimerResetTask is always posted to the main
     * thread, even when no timer was running.
     */
    public static void cancelTimer(RtcVideoCallActivity activity) {
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
        }
        activity.mainHandler.post(new MatchTimerResetTask(activity));
    }

    /**
     * Created by RemoteJoinTask with two threads and shut down by releaseTimers or by a later
     * remote join.
     */
    public ScheduledThreadPoolExecutor callScheduler;

    /**
     * Runs on callScheduler right after the remote user joins and every 60 seconds after that.
     * Each run sends one consumeDiamond request for the video chat in this channel, bracketed by
     * the 5021 and 5022 messages on mainHandler.
     */
    public class ConsumeDiamondTask implements Runnable {
        public long targetUserId;

        public ConsumeDiamondTask(long targetUserId) {
            this.targetUserId = targetUserId;
        }

        @Override
        public void run() {
            try {
                final ConsumeDiamondReq req = new ConsumeDiamondReq();
                req.type = "videoChat";
                req.targetUserId = targetUserId;
                req.channelId = channelName;
                req.match = matchCall;
                mainHandler.sendEmptyMessage(5021);
                ApiClient.Holder.instance.postData(req, new HttpResponeListener<Object>() {
                    @Override
                    public void onStart(String message) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String message, Object o) {
                        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5023, "swChannelId=" + channelName);
                    }

                    @Override
                    public void onFailure(String message, int code, Throwable ex) {
                        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5001, code + "" + (ex != null ? ex.getMessage() : "") + ",swChannelId=" + channelName);
                        // Codes 9 and 35 get their own toasts. Any failure marks the pay result
                        // state as -1, notifies it, posts PayFinishEvent and then ends the call if
                        // the screen is still alive.
                        if (9 == code) {
                            ToastUtils.show(R.string.diamond_is_not_enough, 0);
                        } else if (35 == code) {
                            ToastUtils.show(R.string.vip_expired, 0);
                        }

                        VipManager payResultManager = VipManager.VipHolder.instance;
                        payResultManager.vipState = -1;
                        payResultManager.requestVipStatus(null, null);
                        EventBus.getDefault().post(new PayFinishEvent());
                        RtcVideoCallActivity activity = RtcVideoCallActivity.this;
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // 挂断后释放资源
                            releaseTimers();
                            finish();
                        }
                    }
                });
                // This is sent as soon as consumeDiamond returns, independent of the listener
                // callbacks.
                mainHandler.sendEmptyMessage(5022);
            } catch (Exception e) {
                // Any exception while building or dispatching the request ends the call on the
                // main thread and logs code 10000 with the login account and channel.
                mainHandler.post(() -> {
                    finish();
                    releaseTimers();
                    DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 10000,
                            "account_" + KeyValueData.getInstance().getDefaultLoginAccount() + "_channelId_" + channelName);
                });
            }
        }
    }

    @Override
    public void finish() {
        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5033, "swChannelId=" + channelName);
        // The flag is set before the task is removed, so the onPause this triggers returns early
        // instead of shrinking the call to a float window.
        finishing = true;
        // Both float windows are dismissed, so no float can outlive the call. "videoFloat" is the
        // tag used in showFloatWindow.
        EasyFloat.dismissAppFloat("videoFloat");
        FloatWindowManager.InstanceHolder.INSTANCE.hideFloatView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            super.finish();
        }

        // 作为被叫收到通话邀请，例如APP首页收到了邀请，点击finish的时候需要拒绝此次邀请。
        if (isCallee() && incomingPending) {
            RtcManager rtc = RtcManager.Holder.INSTANCE;
            InvitedEvent invitedEvent = rtc.invitedEvent;
            if (invitedEvent != null) {
                rtc.rejectInvite(invitedEvent, false);
                int code = RtcManager.Holder.INSTANCE.leaveChannel();
                DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5026, "swChannelId=" + channelName + ",code=" + code);
                return;
            }
        }

        // 主动发送邀请者，被挂断，取消邀请
        if (isCaller() && outgoingPending) {
            RtcManager rtc = RtcManager.Holder.INSTANCE;
            if (rtc.outgoingInvite != null) {
                rtc.hangUp();
            }
        }
        // Every other path ends by leaving the channel and logging the returned code.
        int code = RtcManager.Holder.INSTANCE.leaveChannel();
        DialogUtils.reportError("CallVideoActivity", "ConsumeDiamond", 5026, "swChannelId=" + channelName + ",code=" + code);

    }

    public boolean finishing = false;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(getString(R.string.sure_hung_up));
        builder.setPositiveButton(getString(R.string.str_ok), (dialog, which) -> {
            releaseTimers();
            AVChatSoundPlayer.instance().stop();
            finish();
            MatchManager.Holder.INSTANCE.stopMatching();
            MatchManager.Holder.INSTANCE.resetMatchState();
        });

        builder.setNegativeButton(getString(R.string.str_cancel), CallDialogClickListener.VIDEO_INSTANCE);
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ring animation is stopped the same way as in stopRingAnimation, in case the call
        // ends while it is still ringing.
        animationStopped = true;
        if (phoneRingAnim != null) {
            phoneRingAnim.removeAllListeners();
            phoneRingAnim.cancel();
        }
        // Matching is stopped here only for match calls that connected.
        if (matchCall && connected) {
            MatchManager.Holder.INSTANCE.stopMatching();
            MatchManager.Holder.INSTANCE.resetMatchState();
        }
        if (matchHeadAnim1 != null) {
            matchHeadAnim1.cancel();
        }
        if (matchHeadAnim2 != null) {
            matchHeadAnim2.cancel();
        }
        if (matchHeadAnim3 != null) {
            matchHeadAnim3.cancel();
        }
        if (isCaller()) {
            if (remoteJoined) {
                String callTime = viewBinding.cRecordNertc.getText().toString();
                if (callTime.length() == 7) {
                    String timeArray[] = callTime.split(":");
                    Integer hour = Integer.parseInt(timeArray[0]);
                    Integer minute = Integer.parseInt(timeArray[1]);
                    Integer second = Integer.parseInt(timeArray[2]);

                } else if (callTime.length() == 5) {
                    String timeArray[] = callTime.split(":");
                    Integer minute = Integer.parseInt(timeArray[0]);
                    Integer second = Integer.parseInt(timeArray[1]);
                }
            }
        }

        // Drops the finished call's info.
        RtcManager.Holder.INSTANCE.setCallInfo(null);
        releaseTimers();
        AVChatSoundPlayer.instance().stop();
        AudioRouteManager.Holder.INSTANCE.reset();
        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        // The listener is removed before the engine is released, so release-time callbacks cannot
        // reach this destroyed screen.
        rtcManager.callbacks.listeners.remove(callListener);
        RtcManager.Holder.INSTANCE.release();
        EventBus.getDefault().unregister(this);
        // Drops every task the call listener posted but that has not run yet, so none touches the
        // destroyed views.
        mainHandler.removeCallbacksAndMessages(null);

        EasyFloat.dismissAppFloat("videoFloat");
        FloatWindowManager.InstanceHolder.INSTANCE.hideFloatView();

        // Both loaders are cancelled with the same toString() tag used when their requests were
        // made.
        UserRepo.UserRepoHolder.instance.removeCallbacks(toString());

        UserRepo.UserRepoHolder.instance.removeCallbacks(toString());
        // Cleared here to match the flag set in onCreate.
        CallState.InstanceHolder.INSTANCE.inCall = false;
        // The surface views are detached from their containers and from the float window.
        detachFromParent(remoteSurfaceView);
        detachFromParent(localSurfaceView);
        detachFromParent(floatSurfaceView);

        // The rating screen opens only when skipRate is false and fromAccountId is known.
        if (!skipRate && !TextUtils.isEmpty(fromAccountId)) {
            String userIMid = rateImId();
            Intent intent = new Intent("com.cyletix.android.rate");
            intent.putExtra("intent_key_chat", GetRateListReq.VIDEO_TAG_TYPE);
            intent.putExtra("intent_key_user_im_id", userIMid);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(HangUpNertcEvent hangUpEvent) {
        // Only a hang-up event whose chatId matches this invite's channel id, ignoring case, ends
        // the screen.
        if (inventChannelId != null && inventChannelId.equalsIgnoreCase(hangUpEvent.chatId)) {
            AVChatSoundPlayer.instance().stop();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(HangupEvent hangUpEvent) {
        // Any HangupEvent ends this screen, with no id check.
        AVChatSoundPlayer.instance().stop();
        releaseTimers();
        finish();
    }

    public final void showFloatWindow() {
        // Any window held by FloatWindowManager is dismissed first, so only the EasyFloat window
        // tagged "videoFloat" remains. The filter hides the float while either call activity is in
        // front.
        FloatWindowManager.InstanceHolder.INSTANCE.hideFloatView();
        EasyFloat.with(RtcVideoCallActivity.this).setLayout(R.layout.float_video).setShowPattern(ShowPattern.ALL_TIME).setSidePattern(SidePattern.RESULT_HORIZONTAL).setTag("videoFloat").setDragEnable(true).hasEditText(false).setLocation(0, 200).setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200).setMatchParent(false, false).setAnimator(new DefaultAnimator()).setAppFloatAnimator(new AppFloatDefaultAnimator()).setFilter(RtcAudioCallActivity.class, RtcVideoCallActivity.class).registerCallbacks(new OnFloatCallbacks() {
            @Override
            public void createdResult(boolean b, String msg, View view) {

            }

            @Override
            public void show(View view) {
                FrameLayout container = view.findViewById(R.id.fl_float_window_video);
                // The remote stream is rendered in the float only after the remote user has
                // joined; before that, the container stays as inflated.
                if (remoteJoined) {
                    floatSurfaceView = RtcManager.Holder.INSTANCE.createVideoView(remoteUid, false);
                    container.removeAllViews();
                    container.addView(floatSurfaceView);
                }
            }

            float downRawX;
            float downRawY;
            long downTime;

            @Override
            public void hide(View view) {

            }

            @Override
            public void dismiss() {

            }

            @Override
            public void touchEvent(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = motionEvent.getRawX();
                        downRawY = motionEvent.getRawY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long upTime = System.currentTimeMillis();
                        float upRawX = motionEvent.getRawX();
                        float upRawY = motionEvent.getRawY();
                        // A touch counts as a tap when it lasts under 500 ms and moves less than
                        // 10 px. For example, down at (100,200) and up at (106,208) gives
                        // sqrt(36+64) = 10, which is not below 10, so no tap.
                        double pow1 = Math.pow((Math.abs(upRawX - downRawX)), 2.0);
                        double pow2 = Math.pow((Math.abs(upRawY - downRawY)), 2.0);
                        double sqrt = Math.sqrt(pow1 + pow2);
                        // 短按且几乎没有移动时视为点击，回到通话界面
                        if ((upTime - downTime) < 500 && sqrt < 10.0) {
                            // A tap brings the call task back to the front.
                            bringTaskToFront(RtcVideoCallActivity.class, RtcVideoCallActivity.this);
                        }
                        break;
                }
            }

            @Override
            public void drag(View view, MotionEvent motionEvent) {

            }

            @Override
            public void dragEnd(View view) {

            }
        }).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing happens while finishing or before the window has ever had focus.
        if (finishing) {
            return;
        }
        if (windowFocused) {
            // After the overlay permission screen was requested, the task goes to the back and a
            // pending restore to this activity is recorded, instead of showing the float window
            // here.
            if (smallRequested) {
                moveTaskToBack(true);
                FloatWindowManager floatConfig = FloatWindowManager.InstanceHolder.INSTANCE;
                floatConfig.visible = true;
                floatConfig.mainActivityClass = RtcVideoCallActivity.class;
                smallRequested = false;
            } else {
                // Otherwise, leaving the screen shrinks the call into the float window, or only
                // records a pending restore when overlay permission is missing.
                if (PermissionUtils.checkPermission(this)) {
                    moveTaskToBack(true);
                    showFloatWindow();
                } else {
                    moveTaskToBack(true);
                    FloatWindowManager floatConfig = FloatWindowManager.InstanceHolder.INSTANCE;
                    floatConfig.visible = true;
                    floatConfig.mainActivityClass = RtcVideoCallActivity.class;
                }
            }
        }
    }

    /**
     * 浮窗点击处理，浮窗模式调出浮窗
     */
    public static void bringTaskToFront(Class<?> cls, Activity context) {
        ComponentName componentName;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        // Scans the running tasks for the first one whose base activity class matches cls and
        // moves it to the front. If none matches, nothing happens.
        List<ActivityManager.RunningTaskInfo> runningTask = activityManager.getRunningTasks(Integer.MAX_VALUE);
        if (runningTask == null || runningTask.isEmpty()) {
            return;
        }
        for (ActivityManager.RunningTaskInfo task : runningTask) {
            componentName = task.baseActivity;
            if (componentName == null) {
                continue;
            }
            if (TextUtils.equals(cls.getName(), componentName.getClassName())) {
                activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                return;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // After the float window took the remote stream, remote video is bound back to
        // remoteSurfaceView with render mode 1, and the local preview is rebuilt.
        if (remoteJoined && floatSurfaceView != null) {
            RtcManager rtcManager = RtcManager.Holder.INSTANCE;
            VideoCanvas remote = new VideoCanvas(remoteSurfaceView, 1, remoteUid);
            rtcManager.rtcEngine.setupRemoteVideo(remote);
            setupLocalVideo();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Once focus has been seen it is never cleared; only the first true value is stored.
        if (!windowFocused) {
            windowFocused = hasFocus;
        }
    }
}
