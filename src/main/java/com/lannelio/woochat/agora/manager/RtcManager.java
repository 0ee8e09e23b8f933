package com.lannelio.woochat.agora.manager;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.SurfaceView;

import com.lannelio.woochat.agora.CallConfig;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.listener.CallListener;
import com.lannelio.woochat.agora.utils.MyCallCustomInfo;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import app.call.IncomingCallNotifier;
import app.call.SwCallHelper;
import app.call.callback.CallObserver;
import app.call.callback.CallUiCallback;
import app.call2.FloatWindowManager;
import app.call2.GsonUtils;
import app.call2.HangupHelper;
import app.ui.binding.CallInfo;
import io.agora.rtc.RtcEngine;

/**
 * The call screens' way to SwCallHelper, which runs the one call. The manager hands the helper its
 * config and callback; init(), at the application's start, creates the RTC engine, hands the
 * helper the context and engine, and registers the helper's signalling observer and the
 * incoming-call and float-window helpers. It also keeps what the screens read about the call: the
 * invite got, the invite sent and its talk info.
 */
public class RtcManager implements CallObserver {
    /** The app gives no app id; the stand-in engine accepts any. */
    private static final String APP_ID = "";

    public static class Holder {
        public static final RtcManager INSTANCE = new RtcManager();
    }

    public final SwCallHelper helper = SwCallHelper.InstanceHolder.instance;
    public final CallConfig config = new CallConfig();
    public final CallSession session = new CallSession();
    /** Reaches every observer and every open call screen's listener. */
    public final CallUiCallback callbacks = new CallUiCallback();
    public RtcEngine rtcEngine;
    /** The invite this side got and has not answered. */
    public InvitedEvent invitedEvent;
    /** The invite this side sent and is not answered yet. */
    public InviteParamBuilder outgoingInvite;
    /** Set by the call screens: true for a video call. */
    public boolean videoMode;

    private RtcManager() {
        helper.callConfig = config;
        helper.uiCallback = callbacks;
        // This manager first, so the invite is stored before the notifier opens the call screen.
        helper.addObserver(this);
        helper.addObserver(IncomingCallNotifier.SingletonHolder.INSTANCE);
    }

    /**
     * Readies calls in the application app: to be called from its onCreate. Calling it again
     * (another Application object) moves everything to that one.
     */
    public void init(Application app) {
        helper.context = app;
        rtcEngine = RtcEngine.create(app, APP_ID, helper.rtcHandler);
        helper.rtcEngine = rtcEngine;
        IncomingCallNotifier notifier = IncomingCallNotifier.SingletonHolder.INSTANCE;
        notifier.application = app;
        notifier.notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        app.registerActivityLifecycleCallbacks(notifier);
        FloatWindowManager floatWindow = FloatWindowManager.InstanceHolder.INSTANCE;
        floatWindow.appContext = app;
        app.registerActivityLifecycleCallbacks(floatWindow);
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(helper.imEventObserver, true);
        loadLoginUser();
    }

    /** Takes the signed-in user's id and IM account into the config; call after each sign-in. */
    public void loadLoginUser() {
        UserBean user = KeyValueData.getInstance().getLoginUser();
        config.uid = user != null ? (int) user.userId : 0;
        config.account = user != null ? user.imId : null;
    }

    /**
     * Invites peerAccount to the RTC channel: account is this user's IM account, attach the
     * account the call was placed to when it went on to an anchor's account.
     */
    public void call(ChannelType type, String peerAccount, String peerUserId, String account, String channelName,
                     String attach, MyCallCustomInfo customInfo) {
        helper.createCall(type, peerAccount, peerUserId, account, channelName, attach, customInfo);
    }

    /** Accepts the invite this side got; the screens hear onAcceptSuccess, or onFailed. */
    public void accept(InvitedEvent event) {
        helper.acceptInvite(new InviteParamBuilder(event.getChannelBaseInfo().getChannelId(),
                event.getFromAccountId(), event.getRequestId()));
    }

    /** Fetches an RTC token for the channel from the server, then joins it as uid. */
    public void joinChannel(String channelName, String optionalInfo, int uid) {
        helper.requestSwToken(channelName, optionalInfo, uid);
    }

    public SurfaceView createVideoView(int uid, boolean isLocal) {
        return helper.createVideoView(uid, isLocal);
    }

    /** Cancels the invite this side sent. */
    public void hangUp() {
        helper.cancelCall();
    }

    /** The user rejects the invite this side got. */
    public void rejectCall(InvitedEvent event) {
        helper.rejectIncoming(event, false);
    }

    public void rejectInvite(InvitedEvent event, boolean busy) {
        helper.rejectIncoming(event, busy);
    }

    /**
     * Leaves the RTC and signalling channels and ends the call's busy state on the server, for
     * both users. Returns the RTC engine's result.
     */
    public int leaveChannel() {
        String channelName = session.talkInfo != null ? session.talkInfo.channelName : helper.swChannelId;
        int code = helper.leaveRtcChannel();
        helper.leaveCall(null);
        HangupHelper.sendHangup(channelName);
        return code;
    }

    public void addCallListener(CallListener listener) {
        if (!callbacks.listeners.contains(listener)) {
            callbacks.listeners.add(listener);
        }
    }

    public void setCallInfo(CallInfo info) {
        helper.callInfo = info;
    }

    /** Called when a call screen closes: forgets the call and lets the next call be placed. */
    public void release() {
        invitedEvent = null;
        outgoingInvite = null;
        session.reset();
        videoMode = false;
        helper.autoJoin = true;
    }

    // ---- CallObserver: keeps the invites the screens read ----

    @Override
    public void onInviteSent(InviteParamBuilder builder) {
        outgoingInvite = builder;
        session.talkInfo = GsonUtils.fromJson(builder.getCustomInfo(), InviteTalkInfo.class);
    }

    @Override
    public void onInviteRejected(InviteParamBuilder builder) {
        outgoingInvite = null;
    }

    @Override
    public void onInvited(InvitedEvent event) {
        loadLoginUser();
        invitedEvent = event;
        session.talkInfo = GsonUtils.fromJson(event.getCustomInfo(), InviteTalkInfo.class);
    }

    @Override
    public void onInviteCanceled(CanceledInviteEvent event) {
        invitedEvent = null;
    }

    @Override
    public void onInviteAck(InviteAckEvent event) {
        outgoingInvite = null;
    }

    @Override
    public void onLeft() {
        invitedEvent = null;
    }

    @Override
    public void onTimeout() {
        invitedEvent = null;
        outgoingInvite = null;
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onError(String channelName, int error, int status) {
    }

    @Override
    public void onInviteAccepted(InviteAckEvent event) {
    }

    @Override
    public void onRingStart() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onNetworkChanged(int oldType, int newType) {
    }

    @Override
    public void onRemoteStateChanged(int userId, int state) {
    }
}
