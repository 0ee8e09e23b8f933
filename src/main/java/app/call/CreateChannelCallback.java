/*
 * Handles the reply to a request to create a signalling channel. On success it builds the
 * invitation for the new channel: a request id, JSON custom info and the title, text and payload
 * of the offline push. It stores the invitation builder and a CallInfo on the helper, then sends
 * the invite and leaves the reply to InviteSendCallback. On failure or exception it calls
 * SwCallHelper.failAndReset with the error code, or -1, and the IM channel id given to the
 * constructor.
 */
package app.call;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.utils.MyCallCustomInfo;

import app.ui.binding.CallInfo;

import app.res.drawable.StringResourceIds;

import app.call2.GsonUtils;

import logging.AppLogger;

import java.util.HashMap;

/**
 * Each instance holds the parameters of one outgoing call until the channel-creation reply
 * arrives. The nine constructor values are only read in onSuccess and the failure paths.
 */
public class CreateChannelCallback implements RequestCallback {
    public final SwCallHelper helper;
    public final ChannelType channelType;
    public final String peerAccountId;
    public final String callerAccountId;
    public final String remoteAccountId;
    public final String rtcChannelName;
    public final String rAccountId;
    public final MyCallCustomInfo myCallCustomInfo;
    public final String imChannelId;

    public CreateChannelCallback(SwCallHelper helper, ChannelType channelType, String peerAccountId, String callerAccountId, String remoteAccountId, String rtcChannelName, String rAccountId, MyCallCustomInfo myCallCustomInfo, String imChannelId) {
        this.helper = helper;
        this.channelType = channelType;
        this.peerAccountId = peerAccountId;
        this.callerAccountId = callerAccountId;
        this.remoteAccountId = remoteAccountId;
        this.rtcChannelName = rtcChannelName;
        this.rAccountId = rAccountId;
        this.myCallCustomInfo = myCallCustomInfo;
        this.imChannelId = imChannelId;
    }

    @Override
    public void onSuccess(Object obj) {
        // The object is cast straight to ChannelFullInfo, so the create request must be one whose
        // success result has that type.
        ChannelFullInfo channelInfo = (ChannelFullInfo) obj;
        String channelId = channelInfo.getChannelId();
        // Math.random() is in [0, 1), so randomInt is in 0..99.
        int randomInt = (int) (Math.random() * 100.0);
        Log.d("SwCallHelper", "random int = " + randomInt);
        // The two numbers are added before the string concatenation, so the id is their sum:
        // 1700000000000 ms plus 42 gives "1700000000042", not a 15-digit join.
        String requestId = System.currentTimeMillis() + randomInt + "";
        InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(channelId, this.peerAccountId, requestId);
        // The custom info carries the RTC channel name, the helper's uid as text, the caller
        // account, the custom call info and rAccountId. It is sent as JSON, and
        // IncomingCallNotifier.buildCallIntent parses it back on the receiving side.
        InviteTalkInfo inviteTalkInfo = new InviteTalkInfo(0, this.rtcChannelName, this.helper.callConfig.uid + "", this.callerAccountId, this.myCallCustomInfo, this.rAccountId);
        inviteParamBuilder.customInfo(GsonUtils.toJson(inviteTalkInfo));
        UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(this.remoteAccountId);
        String peerName;
        // When no user info comes back for remoteAccountId, the push text falls back to the "the
        // other party" string.
        if (userInfo == null) {
            peerName = this.helper.context.getString(StringResourceIds.the_other_party);
        } else {
            peerName = userInfo.getName();
        }
        String pushTitle;
        String pushContent;
        // Any type other than AUDIO gets the video title and text.
        if (this.channelType == ChannelType.AUDIO) {
            pushTitle = this.helper.context.getString(StringResourceIds.voice_chat);
            pushContent = peerName + this.helper.context.getString(StringResourceIds.invite_you_chat_voice);
        } else {
            pushTitle = this.helper.context.getString(StringResourceIds.video_chat);
            pushContent = peerName + this.helper.context.getString(StringResourceIds.invite_you_chat_video);
        }
        // 离线推送携带的呼叫参数
        HashMap<String, Object> pushPayload = new HashMap<>();
        pushPayload.put("rtc_channel_name", this.rtcChannelName);
        pushPayload.put("invent_call_type", "");
        // invent_channel_type is left out of the payload when the type is neither AUDIO nor VIDEO.
        if (this.channelType == ChannelType.AUDIO) {
            pushPayload.put("invent_channel_type", String.valueOf(ChannelType.AUDIO.getValue()));
        } else if (this.channelType == ChannelType.VIDEO) {
            pushPayload.put("invent_channel_type", String.valueOf(ChannelType.VIDEO.getValue()));
        }
        pushPayload.put("invent_channelId", channelId);
        pushPayload.put("invent_requestId", requestId);
        // The "from" account in the payload is remoteAccountId, not callerAccountId.
        pushPayload.put("invent_fromAccountId", this.remoteAccountId);
        pushPayload.put("invent_userIds", "");
        // The push config is enabled, and offlineEnabled lets the invite reach a peer that is
        // offline.
        inviteParamBuilder.pushConfig(new SignallingPushConfig(true, pushTitle, pushContent, pushPayload));
        inviteParamBuilder.offlineEnabled(true);
        // Both the builder and the CallInfo are stored before the invite is sent, so they are set
        // even if sending fails.
        this.helper.inviteBuilder = inviteParamBuilder;
        this.helper.callInfo = new CallInfo(channelId, this.peerAccountId, requestId, this.channelType, inviteTalkInfo);
        // The reply goes to InviteSendCallback, which gets the signalling channel id and the RTC
        // channel name.
        NIMClient.getService(SignallingService.class).invite(inviteParamBuilder).setCallback(new InviteSendCallback(this.helper, inviteParamBuilder, channelId, this.rtcChannelName));
    }

    @Override
    public void onFailed(final int code) {
        AppLogger.log("SwCallHelper", "create channel failed code = " + code);
        // imChannelId is the value passed in, because no new channel id exists when creation
        // fails.
        SwCallHelper.failAndReset(this.helper, code, this.imChannelId);
    }

    @Override
    public void onException(Throwable th) {
        // An exception is reported with code -1.
        SwCallHelper.failAndReset(this.helper, -1, this.imChannelId);
    }
}
