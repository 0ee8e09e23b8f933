/*
 * Completes the notification that CallNotificationBuilder prepares. It writes into the RemoteViews
 * and builder it receives, then posts under the shared LifecycleHandler.NOTIFY_ID counter.
 */
package app.chat3;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import res.R;

/**
 * Receives the round avatar bitmap, or its failure, then posts the notification and plays a brief alert.
 */
public class NotificationImageTarget extends CustomTarget<Bitmap> {
    public final LifecycleHandler notifier;
    public final RemoteViews views;
    public final NotificationCompat.Builder builder;

    public NotificationImageTarget(LifecycleHandler notifier, RemoteViews remoteViews, NotificationCompat.Builder builder) {
        this.notifier = notifier;
        this.views = remoteViews;
        this.builder = builder;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Posted without the avatar.
        onResourceReady(null, null);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A null bitmap, coming from the failure path, leaves the head image empty.
        this.views.setImageViewBitmap(R.id.iv_head, bitmap);
        NotificationCompat.Builder builder = this.builder;
        RemoteViews remoteViews = this.views;
        builder.setContent(remoteViews);
        // The notification is posted under the current NOTIFY_ID, and then the counter is
        // incremented. The next notification therefore gets a new id and does not replace this
        // one: after posting id 5, the next uses 6.
        Notification buildNotifycation = builder.build();
        this.notifier.notificationManager.notify(LifecycleHandler.NOTIFY_ID, buildNotifycation);
        LifecycleHandler.NOTIFY_ID++;
        AlertPlayer.getInstance().playRingtone(true);
        AlertPlayer.getInstance().vibrate(true);
        // Runs on the main thread after 1000 ms. SoundStopTask stops and releases the ringtone
        // player only, not the vibration.
        new Handler(Looper.getMainLooper()).postDelayed(new SoundStopTask(this), 1000L);

    }
}
