/*
 * Runs one voice call for either side: callRole from the launching intent picks caller (0) or
 * callee (1), which decides the buttons shown, which pending flag is set and what the microphone
 * permission result does. RtcManager callbacks reach it through callListener, whose Runnables are
 * posted onto uiHandler and change the public fields here. CallConnectedTask then starts the
 * per-minute DiamondConsumeTask on diamondExecutor along with the call timer. finish() rejects or
 * hangs up whatever invite is still pending and leaves the channel. onDestroy tears down the
 * engine, listeners, float windows and queued tasks and may open the rating page, and leaving the
 * screen mid-call moves the task back behind a floating window.
 */
package com.lannelio.woochat.agora.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.AllowCallReq;
import com.lannelio.woodata.entities.request.ConsumeDiamondReq;
import com.lannelio.woodata.entities.request.GetRateListReq;
import com.lannelio.woodata.event.HangUpNertcEvent;
import com.lannelio.woodata.event.HangupEvent;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.BaseWooActivity;

import com.lannelio.woochat.R;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.databinding.AudioCallLayoutBinding;
import app.call2.CallState;
import app.call2.FloatWindowManager;
import app.core.UserRepo;
import app.core.VipManager;
import app.permission.PermissionRequester;
import toast.ToastUtils;
import app.network.ApiClient;
import app.util3.DialogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtcAudioCallActivity extends BaseWooActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Receives the result of the permission request made in onCreate; it holds the activity
     * weakly, so a result arriving after the activity has been collected is dropped.
     */
    public static class PermissionResultConsumer implements Consumer<Boolean> {
        public final WeakReference<RtcAudioCallActivity> activityRef;

        public PermissionResultConsumer(RtcAudioCallActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void accept(Boolean granted) {
            RtcAudioCallActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity != null) {
                // With microphone access granted the caller sends the invite, while the callee starts
                // ringing and only now gets working accept and reject buttons.
                if (granted || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    if (isCallerOf(activity)) {
                        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
                        rtcManager.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                        rtcManager.rtcEngine.adjustRecordingSignalVolume(400);
                        // realAccid stays null unless callUser has a non-empty realAccid, and in
                        // that case the value passed is callUser.imId, not realAccid itself.
                        String realAccid = null;
                        if (activity.callUser != null) {
                            if (!TextUtils.isEmpty(activity.callUser.realAccid)) {
                                realAccid = activity.callUser.imId;
                            }
                        }
                        // The caller's invite is sent only from here, after the permission result,
                        // with RtcManager's configured account passed alongside the intent's ids.
                        RtcManager.Holder.INSTANCE.call(ChannelType.AUDIO, activity.fromAccountId, activity.peerUserId, RtcManager.Holder.INSTANCE.config.account, activity.channelName, realAccid, null);
                        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5031, "swChannelId=" + activity.channelName);
                    } else if (activity.isCallee()) {
                        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                        activity.viewBinding.ivAccept.setOnClickListener(v -> activity.onAcceptClick(v));
                        activity.viewBinding.ivReject.setOnClickListener(v -> activity.onHangupClick(v));
                    }
                } else {
                    //权限被拒绝
                    ToastUtils.show(R.string.enalbleCallPermission, Toast.LENGTH_SHORT);
                    // With the microphone refused the screen closes, and finish() then rejects or
                    // hangs up the pending invite as the flags say.
                    activity.finish();
                }
            }
        }
    }

    /**
     * Joins the RTC channel on the speakerphone, with "" as the second argument and the uid from
     * RtcManager's config. Callers reach it from InviteAcceptedTask with the channel from the
     * accepted invite's talk info. Callees reach it from RejoinChannelTask with their own
     * channelName once accepting succeeded.
     */
    public static void joinChannel(RtcAudioCallActivity activity, String channelName) {
        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        rtcManager.rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcManager.rtcEngine.adjustRecordingSignalVolume(400);
        rtcManager.joinChannel(channelName, "", rtcManager.config.uid);
        // Rating opens after the call only if this user has not rated the peer before.
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/rate/has",
                Collections.singletonMap("imId", activity.rateImId()), Boolean.class, new AudioCallRateUserListener(activity));
    }

    /**
     * The peer's IM id that rating refers to: fromRaccId, then callUser.imId when realAccid is
     * set, then fromAccountId.
     */
    public final String rateImId() {
        // Example: fromRaccId empty, callUser.realAccid non-empty gives callUser.imId; with
        // callUser null as well, the result is fromAccountId.
        if (!TextUtils.isEmpty(fromRaccId)) {
            return fromRaccId;
        } else if (callUser != null && !TextUtils.isEmpty(callUser.realAccid)) {
            return callUser.imId;
        }
        return fromAccountId;
    }

    public AudioCallLayoutBinding viewBinding;
    public UserBean callUser;
    /**
     * Used to place the call, to build the accept request, to fetch the peer's profile in
     * CallConnectedTask and as the last fallback of rateImId; when empty, the rating page is not
     * opened.
     */
    public String fromAccountId;
    public String requestId;
    /**
     * CallEventListener compares this with the configured RtcManager uid to decide whether a
     * caller reacts to onOtherClientHandled.
     */
    public String peerUserId;
    /**
     * When non-empty it takes precedence over fromAccountId for the callee's profile lookup and
     * for rating.
     */
    public String fromRaccId;
    /**
     * Starts true; once the call connects, AudioCallRateUserListener sets it to whether this user
     * has rated the peer before, so the rating page in onDestroy opens once per peer.
     */
    public boolean rateDisabled = true;
    /**
     * When true, the reject button just closes the screen instead of calling rejectCall.
     */
    public boolean strategyMode = false;
    /**
     * Channel the callee joins after accepting; it also tags every reported event and is sent as
     * the channelId of each charge.
     */
    public String channelName;
    /**
     * Set by onSmallClick while the overlay permission screen is open; the next qualifying onPause
     * consumes and clears it.
     */
    public boolean waitingSmallPermission;
    /**
     * Identifies this call to HangUpNertcEvent.
     */
    public String channelId;
    /**
     * 0 is caller and 1 is callee, read from the intent with 1 as the default; any other value
     * makes both isCaller and isCallee false, so neither role branch runs.
     */
    public int callRole;
    /**
     * The two pending flags are set in onCreate and cleared by CallEventListener once the invite
     * settles, so finish() rejects or hangs up only an invite still open; connected turns true in
     * CallConnectedTask.
     */
    public boolean calleePending, callerPending, connected;
    /**
     * Local mute state toggled by onMuteClick, starting unmuted.
     */
    public boolean muted;
    /**
     * RTC uid of the joined peer, set by CallConnectedTask; onUserLeave for any other uid is
     * ignored, and the value is 0 until a join.
     */
    public int remoteUid;
    /**
     * Stops the ring animation from restarting itself in onAnimationEnd; once set to true it is
     * never reset.
     */
    public boolean animationCancelled;
    public PermissionResultConsumer permissionCallback;


    /**
     * Main-looper handler shared with CallEventListener, which posts its Runnables here, and with
     * DiamondConsumeTask, whose 5021 and 5022 messages are only reported. onDestroy removes
     * everything still queued, so no posted task runs against a destroyed screen.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5021:
                    DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5021, "swChannelId=" + channelName);
                    break;
                case 5022:
                    DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5022, "swChannelId=" + channelName);
                    break;
            }
        }
    };
    /**
     * Created by CallConnectedTask when the peer joins and shut down in stopCallResources; null
     * while nothing is being charged.
     */
    public ScheduledThreadPoolExecutor diamondExecutor;
    public UserBean peerUser;

    public static boolean isCallerOf(RtcAudioCallActivity activity) {
        return activity.isCaller();
    }

    public final boolean isCallee() {
        return callRole == 1;
    }

    public final boolean isCaller() {
        return callRole == 0;
    }

    /**
     * Time of the last accepted tap on the accept button; it starts at 0, so the first tap always
     * passes the five-second guard.
     */
    public long lastClickTime;

    // Charges the connected call; scheduled once a minute while the call lasts
    public class DiamondConsumeTask implements Runnable {
        /**
         * Remote RTC uid passed by CallConnectedTask and sent as the charged target of each
         * request.
         */
        public long targetUserId;

        public DiamondConsumeTask(final long targetUserId) {
            this.targetUserId = targetUserId;
        }

        @Override
        public void run() {
            // Runs on a diamondExecutor thread; an exception while building or sending the request
            // is handed to uiHandler, which closes and releases the call.
            try {
                ConsumeDiamondReq consumeDiamondReq = new ConsumeDiamondReq();
                consumeDiamondReq.type = "voiceChat";
                consumeDiamondReq.targetUserId = targetUserId;
                consumeDiamondReq.channelId = channelName;
                // 5021 is reported before the request is handed to ApiClient, and 5022 after
                // postData returns.
                uiHandler.sendEmptyMessage(5021);
                ApiClient.Holder.instance.postData(consumeDiamondReq, new HttpResponeListener<Object>() {
                    @Override
                    public void onStart(String methodName) {
                    }

                    @Override
                    public void onSuccess(String methodName, Object result) {
                        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5023, "swChannelId=" + channelName);
                    }

                    @Override
                    public void onFailure(String methodName, int statusCode, Throwable throwable) {
                        // Every failure ends the call. Status 9 shows the not-enough-diamonds
                        // toast, 35 the VIP-expired toast, and any other code no toast; in all
                        // cases the VIP state is reset to -1 and refetched, and a PayFinishEvent
                        // is posted.
                        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5001, statusCode + "" + (throwable != null ? throwable.getMessage() : "") + ",swChannelId=" + channelName);
                        //余额不足
                        if (9 == statusCode) {
                            ToastUtils.show(R.string.diamond_is_not_enough, Toast.LENGTH_SHORT);
                        } else if (35 == statusCode) {
                            ToastUtils.show(R.string.vip_expired, Toast.LENGTH_SHORT);
                        }
                        VipManager.VipHolder.instance.vipState = -1;
                        VipManager.VipHolder.instance.requestVipStatus(null, null);
                        EventBus.getDefault().post(new PayFinishEvent());
                        // Resources are stopped and the screen finished only while the activity is
                        // still alive; stopCallResources shuts diamondExecutor down, so no further
                        // minute is charged.
                        if (null == RtcAudioCallActivity.this || RtcAudioCallActivity.this.isFinishing() || RtcAudioCallActivity.this.isDestroyed()) {
                            return;
                        }
                        stopCallResources();
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                uiHandler.sendEmptyMessage(5022);
            } catch (Exception e) {
                // finish() settles any pending invite and leaves the channel; releaseResourcesOf
                // then stops the charging schedule and the call timer.
                uiHandler.post(() -> {
                    finish();
                    releaseResourcesOf(RtcAudioCallActivity.this);
                    DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 10000, "account_" + KeyValueData.getInstance().getDefaultLoginAccount() + "_channelId_" + channelName);
                });
            }
        }
    }

    public static void releaseResourcesOf(RtcAudioCallActivity activity) {
        activity.stopCallResources();
    }

    /**
     * Each tap flips muted and pushes the new value to the engine, then shows the voice-off icon
     * when muted and the voice-on icon otherwise.
     */
    public void onMuteClick(View view) {
        muted = !muted;
        RtcManager.Holder.INSTANCE.rtcEngine.muteLocalAudioStream(muted);
        if (muted) {
            viewBinding.ivAudioControl.setImageResource(R.mipmap.icon_chat_voice_off);
        } else {
            viewBinding.ivAudioControl.setImageResource(R.mipmap.icon_chat_voice_on);
        }
    }

    /**
     * The caller's cancel button hangs up through RtcManager but does not call finish() here.
     */
    public void onCancelClick(View view) {
        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5036, "swChannelId=" + channelName);
        RtcManager.Holder.INSTANCE.hangUp();
    }

    /**
     * Taps within five seconds of the last accepted one are dropped: with lastClickTime at 7000, a
     * tap at 10000 gives 3000 < 5000 and returns. An accepted tap stops the ringing and its
     * animation and shows loading, which CallConnectedTask hides. It then sends the AllowCallReq,
     * whose reply goes to CallAnswerListener.
     */
    public void onAcceptClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < 5 * 1000) {
            return;
        }
        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5038, "swChannelId=" + channelName);
        stopRingAnimation();
        lastClickTime = System.currentTimeMillis();
        showLoading(getString(R.string.str_loading));
        AVChatSoundPlayer.instance().stop();
        AllowCallReq allowCallReq = new AllowCallReq(fromAccountId, "voiceChat");
        ApiClient.Holder.instance.allowCall(allowCallReq, this, new CallAnswerListener(this));
    }

    /**
     * Wired to the callee's reject button after the permission result. In strategy mode it only
     * finishes, and finish() then rejects the invite while calleePending is still true.
     */
    public void onHangupClick(View view) {
        if (!strategyMode) {
            DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5028, "swChannelId=" + channelName);
            RtcManager.Holder.INSTANCE.rejectCall(RtcManager.Holder.INSTANCE.invitedEvent);
        } else {
            finish();
        }
    }

    public AnimatorSet ringAnimator;

    /**
     * Loops the callee's ringing animation on ivAudioChat: the animator is inflated once, and each
     * time it ends the listener starts it again unless animationCancelled has been set.
     */
    public final void startRingAnimation() {
        if (ringAnimator == null) {
            ringAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.animator_chat_phone);
            ringAnimator.setTarget(viewBinding.ivAudioChat);
            ringAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!animationCancelled) {
                        startRingAnimation();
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
        ringAnimator.start();

    }

    /**
     * Moves to the front the first running task whose base activity has cls's class name, and does
     * nothing if the system service, the task list or a match is absent. The float window's tap
     * uses it to return to this call.
     */
    public static void bringTaskToFront(Class<?> cls, Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(Integer.MAX_VALUE);
        if (taskInfos == null || taskInfos.isEmpty()) {
            return;
        }
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
            ComponentName baseActivity = taskInfo.baseActivity;
            if (baseActivity != null && TextUtils.equals(cls.getName(), baseActivity.getClassName())) {
                activityManager.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                return;
            }
        }
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }


    /**
     * FloatWindowManager's view is hidden first, so only this EasyFloat window shows. The tag
     * "videoFloat" is what finish and onDestroy dismiss, and ALL_TIME keeps the window shown in
     * foreground and background except on the two call screens passed to setFilter.
     */
    public final void showFloatWindow() {
        FloatWindowManager.InstanceHolder.INSTANCE.hideFloatView();
        EasyFloat.with(this)
                .setLayout(R.layout.float_audio)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag("videoFloat")
                .setDragEnable(true)
                .hasEditText(false)
                .setLocation(0, 200)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200)
                .setMatchParent(false, false)
                .setAnimator(new DefaultAnimator())
                .setAppFloatAnimator(new AppFloatDefaultAnimator())
                .setFilter(RtcAudioCallActivity.class, RtcVideoCallActivity.class)
                .registerCallbacks(new OnFloatCallbacks() {
                    private long downTime;
                    private float downX;
                    private float downY;

                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                        //创建结果回调
                    }

                    @Override
                    public void show(View view) {

                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = motionEvent.getRawX();
                                downY = motionEvent.getRawY();
                                downTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_UP:
                                long currentTime = System.currentTimeMillis();
                                float upX = motionEvent.getRawX();
                                float upY = motionEvent.getRawY();
                                double movedDistance = Math.sqrt(Math.pow(Math.abs(upX - downX), 2) + Math.pow(Math.abs(upY - downY), 2));
                                long movedTime = currentTime - downTime;
                                // A touch counts as a tap when it lasts under 500 ms and moves
                                // under 10 px: down at (100,200) and up at (106,208) is exactly 10
                                // px apart, so it is treated as a drag, not a tap.
                                if (movedTime < 500 && movedDistance < 10) {
                                    // 点击事件
                                    bringTaskToFront(RtcAudioCallActivity.class, RtcAudioCallActivity.this);
                                }
                                break;
                        }
                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {
                        //拖拽中
                    }

                    @Override
                    public void dragEnd(View view) {
                        //拖拽结束
                    }

                })
                .show();
    }


    /**
     * The flag is set and the listeners removed before cancelling, because cancel also ends the
     * animator and onAnimationEnd would otherwise start it again.
     */
    public final void stopRingAnimation() {
        animationCancelled = true;
        if (ringAnimator != null) {
            ringAnimator.removeAllListeners();
            ringAnimator.cancel();
        }
    }

    /**
     * Set from HangupEvent; when true, onDestroy skips the rating page.
     */
    public boolean exitLogin;

    /**
     * Set at the start of finish(), so the onPause that follows does not move the task back and
     * open the float window.
     */
    public boolean finishing = false;

    /**
     * Latches true at the first window focus and never goes back, so onPause minimises into the
     * float only after the screen was once focused.
     */
    public boolean hasFocused = false;

    /**
     * Bound to this activity at construction, registered with RtcManager at the end of onCreate
     * and removed from its listeners in onDestroy.
     */
    public CallEventListener callListener = new CallEventListener(this);

    /**
     * Safe to call more than once: the executor branch, including its report, runs only while
     * diamondExecutor is non-null, and the timer is stopped each time. It needs viewBinding, so it
     * must not run before onCreate inflates it.
     */
    public final void stopCallResources() {

        if (diamondExecutor != null) {
            diamondExecutor.shutdownNow();
            diamondExecutor = null;
            DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5049, "swChannelId=" + channelName);
        }

        viewBinding.cRecordNertc.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pause that is not part of finishing, and comes after first focus, minimises the
        // call. Returning from the overlay request, or lacking overlay permission, moves the task
        // back and marks FloatWindowManager visible for this class; with the permission, the
        // EasyFloat window is shown instead.
        if (!finishing && hasFocused) {
            if (waitingSmallPermission) {
                moveTaskToBack(true);
                FloatWindowManager floatManager = FloatWindowManager.InstanceHolder.INSTANCE;
                floatManager.visible = true;
                floatManager.mainActivityClass = RtcAudioCallActivity.class;
                waitingSmallPermission = false;
                return;
            }

            if (PermissionUtils.checkPermission(this)) {
                moveTaskToBack(true);
                showFloatWindow();
            } else {
                moveTaskToBack(true);
                FloatWindowManager floatManager = FloatWindowManager.InstanceHolder.INSTANCE;
                floatManager.visible = true;
                floatManager.mainActivityClass = RtcAudioCallActivity.class;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend into the display cutout on Android 9 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Shows the call over the lock screen, dismisses the keyguard and turns the screen on, so
        // an incoming call appears on a locked device.
        int flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        getWindow().addFlags(flags);
        // Marks RtcManager for audio and clears any previous session before this call's state is
        // set.
        RtcManager.Holder.INSTANCE.videoMode = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RtcManager.Holder.INSTANCE.session.reset();
        viewBinding = AudioCallLayoutBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Created before the permission request below, which subscribes it.
        permissionCallback = new PermissionResultConsumer(this);
        // Stays true until onDestroy sets it back.
        CallState.InstanceHolder.INSTANCE.inCall = true;
        Intent intent = getIntent();
        channelName = intent.getStringExtra("rtc_channel_name");
        fromAccountId = intent.getStringExtra("invent_fromAccountId");
        peerUserId = intent.getStringExtra("key-calling-peer-userid");
        requestId = intent.getStringExtra("invent_requestId");
        fromRaccId = getIntent().getStringExtra("invent_from_raccid");
        channelId = intent.getStringExtra("invent_channelId");
        strategyMode = intent.getBooleanExtra("strategy", false);
        callUser = (UserBean) intent.getSerializableExtra("call_user_bean");
        // A missing role extra defaults to 1, the callee.
        callRole = intent.getIntExtra("key-calling-role", 1);
        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5024, "swChannelId=" + channelName);

        // Logs lifecycle changes and detaches itself once the activity is destroyed
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5024, "swChannelId=" + channelName + ",Lifecycle.Event=" + event);
                if (Lifecycle.Event.ON_DESTROY == event) {
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        viewBinding.ivAudioControl.setOnClickListener(RtcAudioCallActivity.this::onMuteClick);
        viewBinding.ivHangup.setOnClickListener(view -> {
            DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5032, "swChannelId=" + channelName);
            finish();
        });
        // Chooses the profile to load for the header. The caller uses callUser.imId when a
        // UserBean was passed, else fromAccountId; the callee uses fromRaccId when non-empty, else
        // fromAccountId; for any other role the list stays empty.
        ArrayList<String> accIds = new ArrayList<>();
        if (isCaller()) {
            viewBinding.llyCancel.setVisibility(View.VISIBLE);
            viewBinding.llyInvitedOperation.setVisibility(View.GONE);
            viewBinding.llyCancel.setOnClickListener(RtcAudioCallActivity.this::onCancelClick);
            if (callUser != null) {
                accIds.add(callUser.imId);
            } else {
                accIds.add(fromAccountId);
            }
        } else if (isCallee()) {
            viewBinding.llyCancel.setVisibility(View.GONE);
            viewBinding.llyInvitedOperation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(fromRaccId)) {
                accIds.add(fromAccountId);
            } else {
                accIds.add(fromRaccId);
            }
        }
        // The result goes to permissionCallback, which places the call or starts ringing.
        new PermissionRequester(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permissionCallback);
        viewBinding.llInfo.setVisibility(View.GONE);
        viewBinding.llHumanVerify.setVisibility(View.GONE);
        // Callbacks are keyed by toString(), so onDestroy can remove them for this instance.
        UserRepo.UserRepoHolder.instance.getUsers(toString(), accIds, new CallUsersCallback(this));
        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        // Video is turned off in the shared engine because this screen carries audio only.
        rtcManager.rtcEngine.disableVideo();
        // Each side marks its invite pending; the callee also starts the ring animation.
        if (isCaller()) {
            callerPending = true;
        } else if (isCallee()) {
            calleePending = true;
            startRingAnimation();
        }
        // Registered for the two hang-up events and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        rtcManager.addCallListener(callListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isCaller() && connected) {
            String time = viewBinding.cRecordNertc.getText().toString();
            //有超过一个小时的可能，如：6:35:25
            if (time.length() == 7) {
                String[] times = time.split(":");
                int hour = Integer.parseInt(times[0]);
                int minute = Integer.parseInt(times[1]);
                int second = Integer.parseInt(times[2]);
            } else if (time.length() == 5) {
                //没做到一个小时
                String[] times = time.split(":");
                int min = Integer.parseInt(times[0]);
                int second = Integer.parseInt(times[1]);
            }
        }
        // Stops the ring animation the same way as stopRingAnimation, so its end callback cannot
        // restart it.
        animationCancelled = true;
        if (ringAnimator != null) {
            ringAnimator.removeAllListeners();
            ringAnimator.cancel();
        }
        RtcManager rtcManager = RtcManager.Holder.INSTANCE;
        rtcManager.setCallInfo(null);
        stopCallResources();
        AVChatSoundPlayer.instance().stop();
        // The listener leaves RtcManager's listener list before release() and before the handler
        // queue is cleared.
        rtcManager.callbacks.listeners.remove(callListener);
        rtcManager.release();
        rtcManager.session.reset();
        EventBus.getDefault().unregister(this);
        // Drops Runnables that CallEventListener posted but that have not run yet, and any pending
        // 5021/5022 messages.
        uiHandler.removeCallbacksAndMessages(null);
        EasyFloat.dismissAppFloat("videoFloat");
        FloatWindowManager.InstanceHolder.INSTANCE.hideFloatView();
        // Ends the app-wide in-call state set in onCreate.
        CallState.InstanceHolder.INSTANCE.inCall = false;
        // The rating page opens only if the user did not log out and a peer account is known.
        if (!exitLogin && !rateDisabled && !TextUtils.isEmpty(fromAccountId)) {
            String realAccid = rateImId();
            Intent rateIntent = new Intent("com.cyletix.android.rate");
            rateIntent.putExtra("intent_key_chat", GetRateListReq.AUDIO_TAG_TYPE);
            rateIntent.putExtra("intent_key_user_im_id", realAccid);
            startActivity(rateIntent);
        }
        UserRepo.UserRepoHolder.instance.removeCallbacks(toString());
        UserRepo.UserRepoHolder.instance.removeCallbacks(toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(final HangupEvent event) {
        // exitLogin is stored before finish(), so onDestroy sees it and skips the rating page.
        exitLogin = event.isExitLogin;
        AVChatSoundPlayer.instance().stop();
        stopCallResources();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(HangUpNertcEvent event) {
        // Only a hang-up for this call's channelId closes the screen; matching ignores case, and a
        // null channelId never matches.
        if (channelId != null && channelId.equalsIgnoreCase(event.chatId)) {
            AVChatSoundPlayer.instance().stop();
            finish();
        }
    }

    @Override
    public void finish() {
        // finishing is set first, so the onPause caused by closing does not minimise into a float.
        // A callee with a pending invite rejects it, leaves the channel and returns early; a
        // caller with a pending outgoing invite hangs it up; every other path ends by leaving the
        // channel.
        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5033, "swChannelId=" + channelName);
        finishing = true;
        EasyFloat.dismissAppFloat("videoFloat");
        FloatWindowManager.InstanceHolder.INSTANCE.hideFloatView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // finishAndRemoveTask also removes the call's task from recents.
            finishAndRemoveTask();
        } else {
            super.finish();
        }

        // calleePending is cleared by CallEventListener on accept success, when another client
        // handled the invite or when the peer cancelled, so an accepted call is not rejected here.
        if (isCallee() && calleePending) {
            RtcManager rtcManager = RtcManager.Holder.INSTANCE;
            InvitedEvent inviteEvent = rtcManager.invitedEvent;
            // Without an invitedEvent the callee falls through to the plain leaveChannel below.
            if (inviteEvent != null) {
                rtcManager.rejectInvite(inviteEvent, false);
                int leaveCode = RtcManager.Holder.INSTANCE.leaveChannel();
                DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5026, "swChannelId=" + channelName + ",code=" + leaveCode);
                return;
            }
        }
        // callerPending is cleared once the invite is canceled, accepted or rejected, so hangUp
        // runs only for an invite still unanswered.
        if (isCaller() && callerPending) {
            RtcManager rtcManager = RtcManager.Holder.INSTANCE;
            if (rtcManager.outgoingInvite != null) {
                rtcManager.hangUp();
            }
        }
        int leaveCode = RtcManager.Holder.INSTANCE.leaveChannel();
        DialogUtils.reportError("CallAudioActivity", "ConsumeDiamond", 5026, "swChannelId=" + channelName + ",code=" + leaveCode);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the call directly: it asks for confirmation, and only OK stops the
        // sound and finishes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        builder.setMessage(getString(R.string.sure_hung_up));
        builder.setPositiveButton(getString(R.string.str_ok), (dialogInterface, i) -> {
            AVChatSoundPlayer.instance().stop();
            finish();
        });
        builder.setNegativeButton(getString(R.string.str_cancel), CallDialogClickListener.AUDIO_INSTANCE);
        builder.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocused) {
            hasFocused = hasFocus;
        }
    }

    /**
     * With overlay permission the call minimises into the float window at once. Otherwise the
     * request screen opens; starting it pauses this activity, and onPause's waitingSmallPermission
     * branch then moves the task back and clears the flag.
     */
    public void onSmallClick(View view) {
        if (PermissionUtils.checkPermission(this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            waitingSmallPermission = true;
            NERTCSmallRequestActivity.start(this);
        }
    }


    /**
     * Set by CallConnectedTask the first time the peer joins, so a later join keeps the running
     * timer instead of resetting its base.
     */
    public boolean timerStarted = false;

}
