package com.lannelio.woochat.custom;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Receives the icon of a system message and posts the message's notification with it; without
 * the icon the notification goes out plain.
 */
public class NotificationTarget extends CustomTarget<Bitmap> {
    private static final String CHANNEL_ID = "system_message_channel";

    public final NotificationHelper helper;
    public final IMMessage message;

    public NotificationTarget(NotificationHelper helper, IMMessage message) {
        this.helper = helper;
        this.message = message;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        notify(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        notify(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void notify(Bitmap icon) {
        Context context = helper.context;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "system_message",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(MessageDigestUtil.digest(message))
                .setAutoCancel(true);
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        manager.notify(message.getUuid().hashCode(), builder.build());
    }
}
