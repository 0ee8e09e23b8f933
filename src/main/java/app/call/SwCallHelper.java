/*
 * Drives one-to-one calls by pairing a signalling channel (imChannelId), which carries invite,
 * accept, reject, cancel and close events, with an RTC channel (swChannelId) for the media.
 * Signalling events enter through imEventObserver and handleImEvent, and engine events enter
 * through rtcHandler; both update the shared session fields and forward to uiCallback. callState,
 * the held invite and builder, callInfo, the flags and both channel ids form one session, which
 * resetState clears while releasing RtcManager. Two timers bound the waits: ringTimer covers an
 * unanswered invite, and connectTimer covers the peer joining after an answer. Outcomes are also
 * recorded as call messages through sendCallMessage.
 */
package app.call;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.agora.bean.rtm_event.BaseTalkInfo;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.bean.rtm_event.RefuseTalkInfo;
import com.lannelio.woochat.agora.utils.MyCallCustomInfo;
import com.lannelio.woochat.chat.fragment.MessageSendUtils;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.GetSwTokenReq;
import com.lannelio.woodata.entities.response.GetSwTokenRe;
import com.lannelio.woodata.event.OnSaveMsgEvent;

import app.network.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.ui.binding.CallInfo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;

import app.call2.GsonUtils;
import app.call2.RtcManager;
import app.call2.TokenCallback;
import app.call2.TokenListener;

import app.call.callback.CallListener;
import app.call.callback.CallObserver;
import app.call.callback.CallUiCallback;

import com.lannelio.woochat.agora.CallConfig;

import org.greenrobot.eventbus.EventBus;

import app.util3.DialogUtils;

public class SwCallHelper {
    private static final String TAG = "SwCallHelper";
    /**
     * Holds STATE_IDLE, STATE_INCOMING or STATE_OUTGOING; handleImEvent rejects a new invite as
     * busy while it is incoming or outgoing.
     */
    public int callState = STATE_IDLE;
    public String appKey;
    public Application context;
    public CallUiCallback uiCallback;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INCOMING = 1;
    public static final int STATE_OUTGOING = 2;
    /**
     * RTC channel name of the session; set by createCall or from an invite's custom info, and
     * cleared by resetState.
     */
    public String swChannelId;

    // 缓存
    public InvitedEvent currentInvite;
    /**
     * Builder of an invite this side sent. cancelCall needs it, and while it is set, cancel and
     * reject events are matched against callInfo.accountId.
     */
    public InviteParamBuilder inviteBuilder;
    /**
     * Set to the same event as currentInvite when an invite arrives, and cleared with it in
     * resetState.
     */
    public InvitedEvent pendingInvite;
    /**
     * Signalling channel id of the session; leaveCall leaves it and finishCall closes it, and an
     * empty value skips that step.
     */
    public String imChannelId;
    public boolean timedOut;           // 是否超时结束
    public CallInfo callInfo;
    /**
     * Set once the remote user joins the RTC channel; AnswerTimeoutTimer reads it to choose
     * between a call error and a plain leave.
     */
    public boolean remoteJoined;

    public RtcEngine rtcEngine;
    public CallConfig callConfig;
    /**
     * InviteTimeoutTimer for an incoming invite, stopped and dropped by cancelRingTimer;
     * resetState touches neither timer.
     */
    public CountDownTimer ringTimer;
    /**
     * AnswerTimeoutTimer started by acceptInvite; it is cancelled when the remote user joins or
     * the accept fails.
     */
    public CountDownTimer connectTimer;
    /**
     * Ring span in milliseconds; with the 1 s tick used in handleImEvent, an unanswered invite
     * ends after 30 ticks.
     */
    public long ringTimeoutMs = 30_000L;
    public boolean autoJoin = true;
    /**
     * Starts as an empty CallListener, so the null checks on it only fail if it is replaced with
     * null; InviteTimeoutTimer and the reject branch send call records only while it is non-null.
     */
    public CallListener listener = new CallListener() {
    };

    public Observer<ChannelCommonEvent> imEventObserver = new Observer<ChannelCommonEvent>() {
        @Override
        public void onEvent(ChannelCommonEvent event) {
            String customInfo = event.getCustomInfo();
            // Only events on a channel in NORMAL status whose custom info contains the callRtcType
            // marker reach handleImEvent. A NORMAL event without the marker is dropped silently,
            // and any other status is only logged.
            if (event.getChannelBaseInfo().getChannelStatus() == ChannelStatus.NORMAL) {
                if (customInfo != null && customInfo.contains("callRtcType")) {
                    handleImEvent(event);
                }
            }else {
                Log.d(TAG, "this event is INVALID and cancel eventType = 0 " + event.getEventType());
            }
        }
    };

    public IRtcEngineEventHandler rtcHandler = new IRtcEngineEventHandler() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // Connection state 1 clears the session fields without leaving either channel or
            // telling the UI.
            if (state == 1) {
                SwCallHelper.this.resetState();
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            uiCallback.onJoinChannelSuccess(channel, uid, elapsed);
            StringBuilder builder = new StringBuilder();
            builder.append("swChannelId=").append(swChannelId)
                    .append(",channel=").append(channel)
                    .append(",uid=").append(uid)
                    .append(",imSignallingChannelId=").append(imChannelId);
            DialogUtils.reportError(TAG, "ConsumeDiamond", 5039, builder.toString());
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            String swChannel = swChannelId;
            String imChannel = imChannelId;
            // The peer is in, so the answer wait must stop; without this cancel,
            // AnswerTimeoutTimer would still leave the live call when it ran out.
            if (connectTimer != null) {
                connectTimer.cancel();
                connectTimer = null;
            }
            remoteJoined = true;
            uiCallback.onUserJoined(uid, elapsed);
            DialogUtils.reportError(TAG, "ConsumeDiamond",5040,"swChannelId=" + swChannel + ",uid=" + uid+",imSignallingChannelId="+imChannel);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Ids are copied before resetState clears them, so the report still names the channels
            // the peer left.
            String swChannel = swChannelId;
            String imChannel = imChannelId;
            resetState();
            uiCallback.onUserOffline(uid, reason);
            DialogUtils.reportError(TAG, "ConsumeDiamond",5041,"swChannelId=" + swChannel + ",uid=" + uid+",imSignallingChannelId="+imChannel);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            // Error code 18 passes without touching state; any other code ends the session and
            // reports a call error to the UI.
            if (err != 18) {
                resetState();
                uiCallback.onCallError();
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            DialogUtils.reportError(TAG, "ConsumeDiamond", 5037, "swChannelId=" + swChannelId + ",imSignallingChannelId=" + imChannelId);
        }
    };

    //点对点呼叫方拨打
    public void createCall(ChannelType channelType, String display_accountId, String accountId, String fromAccid,
                           String channel,String rAccId, MyCallCustomInfo customInfo) {
        // Kept before the signalling request, so the session has its RTC name even if creation
        // fails, in which case failAndReset clears it again.
        swChannelId = channel;
        // Creates an unnamed signalling channel and joins it through joinCreatedChannel; a null
        // result stops the flow without notice.
        NIMClient.getService(SignallingService.class).create(channelType, null, null).setCallback(new RequestCallback<ChannelBaseInfo>() {
            @Override
            public void onSuccess(ChannelBaseInfo param) {
                if (param != null) {
                    SwCallHelper.this.joinCreatedChannel(channelType, display_accountId, accountId, fromAccid, param.getChannelId(), channel,rAccId, customInfo);
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "create channel failed code = " + code);
                // No signalling channel exists yet, so null is passed and failAndReset only
                // notifies the UI and resets.
                failAndReset(SwCallHelper.this, code, null);
            }

            @Override
            public void onException(Throwable param) {
                Log.e(TAG, "create channel exception", param);
                // An exception carries no code, so -1 is reported as the failure code.
                failAndReset(SwCallHelper.this, -1, null);
            }
        });
    }

    private void joinCreatedChannel(ChannelType channelType, String display_accountId, String accountId, String fromAccid, String imChannelId, String rtcChannelName, String rAccId, MyCallCustomInfo customInfo) {
        // Joins the new signalling channel with uid 0 and empty custom info; CreateChannelCallback
        // receives the result together with every call detail, including the new channel id.
        NIMClient.getService(SignallingService.class).join(imChannelId, 0, "", true).setCallback(new CreateChannelCallback(this, channelType, display_accountId, accountId, fromAccid, rtcChannelName,rAccId, customInfo, imChannelId));
    }

    //被呼叫方接听
    public void acceptInvite(InviteParamBuilder builder) {
        // Answering ends the ring wait, and any earlier connect wait is dropped so only one
        // AnswerTimeoutTimer runs.
        cancelRingTimer();
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        // Allows 10 s, ticking each second, for onUserJoined to cancel this timer; otherwise
        // AnswerTimeoutTimer ends the call.
        connectTimer = new AnswerTimeoutTimer(this, 10000, 1000);
        connectTimer.start();
        //创建一个空的消息体
        BaseTalkInfo baseTalkInfo = new BaseTalkInfo();
        builder.customInfo(GsonUtils.toJson(baseTalkInfo));
        // Accepts and joins the signalling channel in one request. On a non-200 code the connect
        // timer is dropped first, so it cannot fire after the failure is reported; then the call
        // is left.
        NIMClient.getService(SignallingService.class).acceptInviteAndJoin(builder,0)
                .setCallback(new RequestCallbackWrapper<ChannelFullInfo>() {
                    @Override
                    public void onResult(int code, ChannelFullInfo result, Throwable exception) {
                        if (code == 200) {
                            Log.d(TAG, "accept success");
                            uiCallback.onCallConnected();
                        } else {
                            Log.e(TAG, "accept failed code = " + code);
                            if (connectTimer != null) {
                                connectTimer.cancel();
                                connectTimer = null;
                            }
                            if (uiCallback != null) {
                                uiCallback.onFailed(code);
                            }
                            leaveCall(null);
                        }
                    }
                });
    }

    public void cancelCall() {
        // Without an outgoing invite builder there is nothing to cancel.
        InviteParamBuilder builder = inviteBuilder;
        if (builder == null) {
            return;
        }
        String rAccId = null;
        // rAccId for the call record comes from the builder's InviteTalkInfo custom info; empty
        // info or a null parse leaves it null.
        if(!TextUtils.isEmpty(builder.getCustomInfo())){
            InviteTalkInfo talkInfo = GsonUtils.fromJson(builder.getCustomInfo(), InviteTalkInfo.class);
            if (talkInfo != null)
                rAccId = talkInfo.rAccId;
        }
        cancelRingTimer();
        NIMClient.getService(SignallingService.class).cancelInvite(builder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                finishCall(builder);
            }

            @Override
            public void onFailed(int code) {
                // Code 10410 is handled apart: the call is neither finished nor left, and if a
                // session is still active the UI is told the call connected. Any other code
                // finishes the call while a session is active, then leaves it.
                if (code != 10410 && callState != STATE_IDLE) {
                    finishCall(builder);
                }
                if (code == 10410) {
                    if (callState != STATE_IDLE) {
                        uiCallback.onCallConnected();
                    }
                } else {
                    leaveCall(null);
                }
            }

            @Override
            public void onException(Throwable param) {
                // On an exception the call is finished only while a session is active, and it is
                // left in every case.
                if (callState != STATE_IDLE) {
                    finishCall(builder);
                }
                leaveCall(null);
            }
        });
        // The status-2 call record is sent right after the cancel is issued, without waiting for
        // its result. It needs callInfo to be set and is skipped while timedOut is set.
        if (!timedOut)
            sendCallMessage(this,(ChannelType) callInfo.channelType,(String) callInfo.accountId,2,0,rAccId);
    }

    public final void closeImChannel(String imChannelId, RequestCallback<Void> callback) {
        NIMClient.getService(SignallingService.class).close(imChannelId, false, null)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Code 200 maps to onSuccess; any other code is logged with the channel id
                        // and passed to onFailed, and a null callback ignores both.
                        if (code == 200) {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        } else {
                            Log.d(TAG, "closeIMChannel failed code = " + code + "channelId" + imChannelId);
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                        }
                    }
                });
    }

    // 频道名由本人id、对方id和当前秒数拼成
    public final void startCallActivity(UserBean user, boolean matchCall, Class<?> activityClass) {
        // The real account and user id are used only when realAccid is non-empty and realUserId is
        // non-zero; otherwise imId and userId are used.
        String imId = user.imId;
        String peerUserId = user.userId + "";
        if (!TextUtils.isEmpty(user.realAccid) && user.realUserId != 0L) {
            imId = user.realAccid;
            peerUserId = user.realUserId + "";
        }
        // Example: callConfig.uid 12, peer 345 and 1000 s since the epoch give "123451000". The
        // seconds suffix gives a new name each second.
        String channelName = String.valueOf(callConfig.uid) + peerUserId + (System.currentTimeMillis() / 1000L);
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("rtc_channel_name", channelName);
        intent.putExtra("invent_fromAccountId", imId);
        intent.putExtra("key-calling-peer-userid", peerUserId);
        intent.putExtra("key-calling-role", 0);
        intent.putExtra("matchCall", matchCall);
        intent.putExtra("call_user_bean", user);
        // NEW_TASK is required because the context is an Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void leaveCall(RequestCallback<Void> callback) {
        // Leaves, rather than closes, the signalling channel, and only when an id is set; the
        // optional callback gets the result through LeaveCallback.
        if (!TextUtils.isEmpty(imChannelId)) {
            String imChannel = imChannelId;
            NIMClient.getService(SignallingService.class).leave(imChannel, false, null)
                    .setCallback(new LeaveCallback(this, callback));
        }

        // The RTC side is left only when an engine exists. State is reset in every case, without
        // waiting for the signalling result.
        if (rtcEngine != null) {
            leaveRtcChannel();
        }

        resetState();
    }
    public int leaveRtcChannel() {
        // Releases RtcManager before leaving. It returns the engine's leaveChannel result, or -101
        // when there is no engine; leaveCall calls it only with an engine, so -101 reaches only
        // other callers.
        RtcManager.getInstance().release();

        if (rtcEngine != null) {
            return rtcEngine.leaveChannel();
        }
        return -101;
    }

    public void finishCall(InviteParamBuilder builder) {
        // Closes the signalling channel (leaveCall only leaves it) and does not touch the RTC
        // engine; then it resets and hands the builder to onCallCanceled.
        if (!TextUtils.isEmpty(imChannelId)) {
            closeImChannel(imChannelId, null);
        }
        resetState();
        uiCallback.onCallCanceled(builder);
    }

    //收到对方取消时，收到监听
    public void onInviteCanceled(CanceledInviteEvent event) {
        // While an incoming invite is held, only a cancel from its sender counts, and a null event
        // is ignored. Example: while holding A's invite, a cancel from B returns here and A's call
        // goes on.
        if (currentInvite != null && (event == null || !TextUtils.equals(event.getFromAccountId(), currentInvite.getFromAccountId()))) {
            return;
        }
        // With an outgoing invite the cancel must come from callInfo.accountId. When neither is
        // held, any event, null included, resets the session and reaches the UI.
        if(inviteBuilder != null && (event == null || !TextUtils.equals((String) callInfo.accountId,event.getFromAccountId()))){
            return;
        }
        resetState();
        uiCallback.onInviteCanceled(event);
    }

    //处理信令事件
    private void handleImEvent(ChannelCommonEvent event) {
        SignallingEventType type = event.getEventType();
        Log.d(TAG, "handle IM Event type =  " + type + " channelId = " + event.getChannelBaseInfo().getChannelId());
        if (event.getChannelBaseInfo() != null) {
            // Ids are copied before the switch, so the cancel, reject and close reports name the
            // channels that resetState or leaveCall may clear.
            String swChannel = swChannelId;
            String imChannel = imChannelId;
            switch (type) {
                case INVITE:
                    InvitedEvent inviteEvent = (InvitedEvent) event;
                    int state = callState;
                    // A second invite while ringing or calling is rejected as busy. The current
                    // session survives unless the new sender matches the held invite or the
                    // account being called (see rejectInvite).
                    if (state == STATE_INCOMING || state == STATE_OUTGOING) {
                        rejectIncoming(inviteEvent, true);
                    } else {
                        currentInvite = inviteEvent;
                        callState = STATE_INCOMING;
                        pendingInvite = inviteEvent;
                        cancelRingTimer();
                        // Restarts the ring wait at ringTimeoutMs with 1 s ticks; if no answer
                        // comes, InviteTimeoutTimer ends the call.
                        ringTimer = new InviteTimeoutTimer(this, ringTimeoutMs, 1000);
                        ringTimer.start();
                        imChannelId = inviteEvent.getChannelBaseInfo().getChannelId();
                        // The RTC channel name is taken from channelName in the invite's
                        // InviteTalkInfo JSON.
                        InviteTalkInfo inviteTalkInfo = GsonUtils.fromJson(inviteEvent.getCustomInfo(), InviteTalkInfo.class);
                        swChannelId = inviteTalkInfo.channelName;
                        uiCallback.onInvited(inviteEvent);
                    }
                    // This report runs in both branches and reads the live fields, which after a
                    // new invite hold that invite's ids.
                    DialogUtils.reportError(TAG, "ConsumeDiamond",5046,"swChannelId=" + swChannelId + ",imSignallingChannelId=" + imChannelId);
                    break;
                case CANCEL_INVITE:
                    onInviteCanceled((CanceledInviteEvent) event);
                    DialogUtils.reportError(TAG, "ConsumeDiamond", 5043, "swChannelId=" + swChannel + ",imSignallingChannelId=" + imChannel);
                    break;
                case REJECT:
                case ACCEPT:
                    // Both cases are told apart by the ack status, not by the event type.
                    InviteAckEvent ackEvent = (InviteAckEvent) event;

                    if (ackEvent.getAckStatus() == InviteAckStatus.ACCEPT) {
                        cancelRingTimer();
                        uiCallback.onInviteAccepted(ackEvent);
                        DialogUtils.reportError(TAG, "ConsumeDiamond", 5044, "swChannelId=" + swChannel + ",imSignallingChannelId=" + imChannel);
                    } else if (ackEvent.getAckStatus() == InviteAckStatus.REJECT) {
                        String rAccid =  null;
                        if (!TextUtils.isEmpty(ackEvent.getCustomInfo())){
                            RefuseTalkInfo refuseTalkInfo = GsonUtils.fromJson(ackEvent.getCustomInfo(), RefuseTalkInfo.class);
                            if (refuseTalkInfo != null)
                                rAccid = refuseTalkInfo.rAccId;
                        }
                        // The busy marker in the refusal's custom info selects status 5 for the
                        // call record, and anything else selects status 3; rAccId comes from the
                        // RefuseTalkInfo when present.
                        if (ackEvent.getCustomInfo() != null && ackEvent.getCustomInfo().contains("i_am_busy")) {
                            if (listener != null) {
                                sendCallMessage(this,ackEvent.getChannelBaseInfo().getType(),ackEvent.getFromAccountId(),5,0,rAccid);
                            }
                        }else {
                            if (listener != null) {
                                sendCallMessage(this,ackEvent.getChannelBaseInfo().getType(),ackEvent.getFromAccountId(),3,0,rAccid);
                            }
                        }
                        resetState();
                        uiCallback.onInviteRejected(ackEvent);
                        DialogUtils.reportError(TAG, "ConsumeDiamond", 5045, "swChannelId=" + swChannel + ",imSignallingChannelId=" + imChannel);
                    }
                    break;
                case CLOSE:
                    ChannelCloseEvent closeEvent = (ChannelCloseEvent) event;
                    String channel = closeEvent.getChannelBaseInfo().getChannelId();
                    // The call is left only if the closed channel is the current one.
                    // onInviteCanceled(null) then runs regardless, and with a null event it resets
                    // only when no incoming invite or outgoing builder is held.
                    if (TextUtils.equals(channel, imChannelId)) {
                        leaveCall(null);
                    }
                    onInviteCanceled(null);
                    DialogUtils.reportError(TAG, "ConsumeDiamond", 5042, "swChannelId=" + swChannel + ",imSignallingChannelId=" + imChannel);
                    break;
                default:
                    break;
            }
        }
    }

    public void rejectIncoming(InvitedEvent invite, boolean busy) {
        if (invite  == null )
            return;
        // The reject is addressed by the invite's channel id, sender and request id; rAccId is
        // read from its InviteTalkInfo custom info.
        InviteParamBuilder builder = new InviteParamBuilder(invite.getChannelBaseInfo().getChannelId(), invite.getFromAccountId(), invite.getRequestId());
        InviteTalkInfo data = GsonUtils.fromJson(invite.getCustomInfo(), InviteTalkInfo.class);

        rejectInvite(builder, invite.getFromAccountId(), data.rAccId, busy);


    }

    public void rejectInvite(InviteParamBuilder builder, String fromAccountId, String rAccId, boolean busy) {
        // The refusal carries the busy marker that handleImEvent checks for, or an empty string,
        // plus rAccId.
        RefuseTalkInfo talkInfo = new RefuseTalkInfo(busy ? "i_am_busy" : "", rAccId);
        builder.customInfo(GsonUtils.toJson(talkInfo));

        // The outcome of the reject request is ignored; local state is settled below at once.
        NIMClient.getService(SignallingService.class).rejectInvite(builder)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable param) {
                    }
                });

        // Local state is dropped only when the rejected invite belongs to this session: nothing is
        // held, or the sender matches the held invite or the account being called. Example: while
        // ringing for A, rejecting B as busy keeps A's session and its ring timer.
        if ((currentInvite == null || TextUtils.equals(fromAccountId, currentInvite.getFromAccountId()))
                && (inviteBuilder == null || TextUtils.equals((String) callInfo.accountId, fromAccountId))) {
            cancelRingTimer();
            resetState();
            uiCallback.onLocalRejected();
        }
    }

    /**
     * The JVM creates the instance once, when InstanceHolder is first used.
     */
    public static class InstanceHolder {
        public static final SwCallHelper instance = new SwCallHelper();
    }

    public void addObserver(CallObserver observer) {
        CallUiCallback callback = uiCallback;
        // Adds the observer to uiCallback's list at most once; uiCallback must already be set.
        if (!callback.observers.contains(observer)) {
            callback.observers.add(observer);
        }
    }

    public SurfaceView createVideoView(int uid, boolean isLocal) {
        // Both sides use render mode 1; isLocal picks setupLocalVideo or setupRemoteVideo, and
        // rtcEngine must exist.
        SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
        if (isLocal) {
            rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 1, uid));
        } else {
            rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, uid));
        }
        return surfaceView;
    }

    public void cancelRingTimer() {
        // Does nothing when no ring timer is running; otherwise it stops the timer and drops the
        // reference so a new one can start.
        if (ringTimer != null) {
            ringTimer.cancel();
            ringTimer = null;
        }
    }

    public final void resetState() {
        // Releases RtcManager and returns every session field to idle. It does not itself leave or
        // close the signalling channel or stop the timers, so callers that need those do them
        // separately.
        RtcManager.getInstance().release();
        callState = STATE_IDLE;
        currentInvite = null;
        inviteBuilder = null;
        callInfo = null;
        pendingInvite = null;
        timedOut = false;
        remoteJoined = false;
        imChannelId = null;
        swChannelId = null;
    }

    public static void failAndReset(SwCallHelper helper, int code, String imChannelId) {
        // The UI hears the failure first, the signalling channel is closed only when an id is
        // given, and the session is reset last.
        CallUiCallback uiCallback = helper.uiCallback;
        if (uiCallback != null) {
            uiCallback.onFailed(code);
        }
        if (!TextUtils.isEmpty(imChannelId)) {
            helper.closeImChannel(imChannelId, null);
        }
        helper.resetState();
    }

    /**
     * Fetches an RTC token for channelName, then joins that channel as uid with sessionId as the
     * optional info (JoinCallback carries the three to TokenListener).
     */
    public void requestSwToken(String channelName, String sessionId, int uid) {
        DialogUtils.reportError(TAG, "ConsumeDiamond",5047,"swChannelId=" + channelName);
        RtcManager rtcManager = RtcManager.getInstance();
        TokenCallback callback = new JoinCallback(this, channelName, sessionId, uid);
        GetSwTokenReq req = new GetSwTokenReq(channelName);
        TokenListener tokenListener = new TokenListener(rtcManager, callback);
        // Sends the token request outside any lifecycle; the TokenListener built from rtcManager
        // and the JoinCallback receives the response.
        Disposable handle = ApiClient.Holder.instance.factory.requestWithoutLifecycle("/ZWxq5y2wpxJ9o-oFs-kiwg==/uIMe6K5ckGjlpHy5L8Yd8vX7UJhK_q8uCnMQvk_MU60=", req,
                GetSwTokenRe.class, tokenListener);
        // The disposable container is created on first use.
        if (rtcManager.loader == null) {
            rtcManager.loader = new CompositeDisposable();
        }
        // Tracked so that resetState() (through RtcManager.release) drops a token still on its way.
        rtcManager.loader.add(handle);
    }

    /**
     * What a token request joins once the token is there: the RTC channel (channelId), the
     * optional info (channelName) and the uid.
     */
    public static class JoinCallback implements TokenCallback {
        public final SwCallHelper helper;
        public final String channelId;
        public final String channelName;
        public final int uid;

        /**
         * requestSwToken passes its channelName as channelId here and its sessionId as
         * channelName.
         */
        public JoinCallback(SwCallHelper helper, String channelId, String channelName, int uid) {
            this.helper = helper;
            this.channelId = channelId;
            this.channelName = channelName;
            this.uid = uid;
        }
    }

    public static void sendCallMessage(SwCallHelper helper,ChannelType channelType, String accountId, int status, int state, String rAccId) {
        // Only state 0 builds and sends a message; any other state returns with no effect.
        if (state == 0) {

            // The attachment carries the channel type's value and the caller's status code, which
            // is 2, 3, 4 or 5 in this class.
            NetCallAttachment attachment = new NetCallAttachment
                    .NetCallAttachmentBuilder()
                    .withType(channelType.getValue())
                    .withStatus(status)
                    .build();

            IMMessage irtcNetcallMessage = MessageBuilder.createNrtcNetcallMessage(accountId, SessionTypeEnum.P2P, attachment);
            // isSWCall is always true, rAccId becomes an empty string when missing, and
            // channelName is added only when callInfo holds an InviteTalkInfo with a non-empty
            // name.
            HashMap<String,Object> map = new HashMap<>();
            map.put("isSWCall",true);
            if (TextUtils.isEmpty(rAccId)){
                map.put("rAccId","");
            }else{
                map.put("rAccId",rAccId);
            }
            CallInfo info = helper.callInfo;
            if (info != null) {
                InviteTalkInfo inviteTalkInfo = (InviteTalkInfo) info.customInfo;
                if (inviteTalkInfo != null && !TextUtils.isEmpty(inviteTalkInfo.channelName)) {
                    map.put("channelName", inviteTalkInfo.channelName);
                }
            }
            irtcNetcallMessage.setRemoteExtension(map);

            // With rAccId set, a forwarded copy addressed to rAccId is saved locally as successful
            // and posted on EventBus, while the original is flagged isDeletedMsg locally and sent
            // through MessageSendUtils. Without rAccId, the original goes straight through
            // MsgService.
            if (!TextUtils.isEmpty(rAccId)) {
                IMMessage iMMessage = MessageBuilder.createForwardMessage(irtcNetcallMessage, rAccId, SessionTypeEnum.P2P);
                iMMessage.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).saveMessageToLocalEx(iMMessage,false,System.currentTimeMillis());
                EventBus.getDefault().post(new OnSaveMsgEvent<>(iMMessage));
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("isDeletedMsg", true);
                irtcNetcallMessage.setLocalExtension(map2);
                MessageSendUtils.sendMessage(irtcNetcallMessage);
            }else{
                NIMClient.getService(MsgService.class).sendMessage(irtcNetcallMessage, false);
            }
        }
    }
}
