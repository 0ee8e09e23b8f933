package com.lannelio.woochat.custom;

import android.app.Application;
import android.content.Intent;

import com.cyletix.android.R;
import com.lannelio.woochat.agora.activities.PreviewVideoStrategyActivity;
import com.lannelio.woochat.agora.activities.VideoStrategyActivity;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * One strategy call to start: the IM message that asks for it, the screen's intent, the user it
 * is for (imId) and the texts of its notification (the sender's name, "invites you to a video
 * chat"; no avatar).
 */
public class PreviewLaunchCallback implements PreviewVideoStrategyActivity.CallRequest, VideoStrategyActivity.LaunchInfo {
    public final String imId;
    public final IMMessage message;
    public final Application context;
    public final Intent intent;
    public final String requestId;
    public final String fromAccount;
    public final String channelType;
    public final String channelId;
    public final CustomPreviewNERTCMsgAttachment attachment;
    public final String title;
    public final String content;
    public final String avatar;

    public PreviewLaunchCallback(String imId, IMMessage message, Application context, Intent intent, String requestId,
                                 String fromAccount, String channelType, String channelId,
                                 CustomPreviewNERTCMsgAttachment attachment) {
        this.imId = imId;
        this.message = message;
        this.context = context;
        this.intent = intent;
        this.requestId = requestId;
        this.fromAccount = fromAccount;
        this.channelType = channelType;
        this.channelId = channelId;
        this.attachment = attachment;
        UserInfo sender = NIMClient.getService(UserService.class).getUserInfo(fromAccount);
        this.title = sender != null ? sender.getName() : fromAccount;
        this.content = context.getString(R.string.invite_you_chat_video);
        this.avatar = null;
    }
}
