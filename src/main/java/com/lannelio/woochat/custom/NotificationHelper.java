package com.lannelio.woochat.custom;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;
import com.lannelio.woochat.agora.activities.RtcAudioCallActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Timer;

import app.call.IncomingCallNotifier;

/**
 * Shows the app's notifications that come from IM messages: the strategy call, which opens a call
 * screen that rings without a signalling invite, and (through NotificationTarget) system messages.
 */
public class NotificationHelper {

    public static class Holder {
        public static final NotificationHelper INSTANCE = new NotificationHelper();
    }

    public final Context context = WooApplication.appContext;

    /**
     * Opens the audio or video call screen (channelType is a ChannelType value) as callee of a
     * strategy call from fromAccount. In the background on Android 10 and later the incoming-call
     * notification is posted as well. The call ends by itself after duration seconds (30 when
     * unknown) unless answered.
     */
    public static void showCallNotification(Context context, IMMessage message, String fromAccount, String channelType,
                                            String channelId, long duration) {
        boolean audio = String.valueOf(ChannelType.AUDIO.getValue()).equals(channelType);
        Intent intent = new Intent(context, audio ? RtcAudioCallActivity.class : RtcVideoCallActivity.class);
        intent.putExtra("key-calling-role", 1);
        intent.putExtra("strategy", true);
        intent.putExtra("strategy_msg", message);
        intent.putExtra("invent_fromAccountId", fromAccount);
        intent.putExtra("invent_channelId", channelId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        IncomingCallNotifier notifier = IncomingCallNotifier.SingletonHolder.INSTANCE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()
                && !notifier.suppressed) {
            UserInfo sender = NIMClient.getService(UserService.class).getUserInfo(fromAccount);
            String title = sender != null ? sender.getName() : fromAccount;
            String content = context.getString(audio ? R.string.invite_you_chat_voice : R.string.invite_you_chat_video);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(1025, CallNotificationFactory.create(context, intent, title, content, null, channelId));
            }
        }
        context.startActivity(intent);
        long seconds = duration > 0 ? duration : 30;
        new Timer().schedule(new CancelCallTask(channelId), seconds * 1000L);
    }
}
