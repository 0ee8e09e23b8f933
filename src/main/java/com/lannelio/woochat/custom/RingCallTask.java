package com.lannelio.woochat.custom;

import android.app.NotificationManager;

import com.netease.nimlib.app.AppForegroundWatcherCompat;

import java.util.TimerTask;

import app.call.IncomingCallNotifier;
import app.call2.CallState;

/**
 * Runs two seconds after a strategy call screen was started: if the app is still in the
 * background and the screen is not up (a start from the background can be held back), the
 * incoming-call notification is posted so the user can open it.
 */
public class RingCallTask extends TimerTask {
    public final PreviewLaunchCallback request;

    public RingCallTask(PreviewLaunchCallback request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (CallState.InstanceHolder.INSTANCE.answering || !AppForegroundWatcherCompat.isBackground()) {
            return;
        }
        NotificationManager manager = IncomingCallNotifier.SingletonHolder.INSTANCE.notificationManager;
        if (manager != null) {
            manager.notify(1025, CallNotificationFactory.create(request.context, request.intent, request.title,
                    request.content, request.avatar, request.channelId));
        }
    }
}
