/*
 * Turns a loaded user list into a system notification for an incoming message, using two chained
 * Glide loads. The first load fetches the first user's small avatar into Glide's disk cache as a
 * File. Its callback builds the PendingIntent, the notification channel and builder, and
 * RemoteViews filled with the nickname and the message digest. The second load decodes that file
 * as a round 80x80 bitmap and hands the builder and views to NotificationImageTarget, which posts
 * the notification. The PendingIntent's request code is read from LifecycleHandler.NOTIFY_ID, the
 * counter that NotificationImageTarget advances after each post.
 */
package app.chat3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.custom.MessageDigestUtil;
import com.lannelio.woodata.entities.UserBean;

import app.core.UserRepo;
import res.R;

import java.io.File;
import java.util.List;

/**
 * Callback for a UserRepo lookup. It holds the LifecycleHandler that supplies the application, the
 * notification manager and the intent, along with the message being announced.
 */
public class CallNotificationBuilder implements UserRepo.UserListCallback {
    public final LifecycleHandler notifier;
    public final IMMessage message;
    public CallNotificationBuilder(LifecycleHandler notifier, IMMessage message) {
        this.notifier = notifier;
        this.message = message;
    }

    @Override
    public void onUsersLoaded(final List<UserBean> users) {
        // Only the first user is used; a null or empty list ends here and no notification is
        // built.
        if (users == null || users.size() <= 0) return;
        // downloadOnly yields a cached File rather than an image, so the later bitmap load can
        // decode it with its own round transform.
        Glide.with(notifier.application)
                .downloadOnly()
                .load(users.get(0).smallIcon)
                .override(80, 80)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File f, Transition<? super File> transition) {
                        // f is null when this runs from onLoadFailed. Glide treats a null model in
                        // the second load as a failed load, so NotificationImageTarget then posts
                        // without an avatar.
                        LifecycleHandler notifer = notifier;
                        IMMessage message = CallNotificationBuilder.this.message;
                        String name = users.get(0).nickname;
                        String msg = MessageDigestUtil.digest(CallNotificationBuilder.this.message);

                        Intent intent = notifer.buildNotifyIntent(message);
                        PendingIntent pendingIntent;
                        // FLAG_IMMUTABLE exists from API 23 and is added only there. With
                        // FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request
                        // code is kept but takes this intent's extras.
                        if (Build.VERSION.SDK_INT >= 23) {
                            pendingIntent = PendingIntent.getActivity(notifer.application, LifecycleHandler.NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(notifer.application, LifecycleHandler.NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        final int icon = R.mipmap.icon_logo;
                        NotificationCompat.Builder builder;
                        // Notification channels exist from API 26. The same channel id is passed
                        // to the builder on older versions, where it has no effect. Creating a
                        // channel whose id already exists does not change the importance the user
                        // set for it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel("BlissPro_Call_Channel", "BlissPro_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
                            notificationChannel.setDescription("BlissPro");
                            notificationChannel.enableLights(true);
                            // Without a notification manager, the channel is not created here.
                            if (notifer.notificationManager != null) {
                                notifer.notificationManager.createNotificationChannel(notificationChannel);
                            }
                            builder = new NotificationCompat.Builder(notifer.application, "BlissPro_Call_Channel");
                        } else {
                            builder = new NotificationCompat.Builder(notifer.application, "BlissPro_Call_Channel");
                        }
                        builder.setContentTitle(name);
                        builder.setContentText(msg);
                        builder.setAutoCancel(true);
                        builder.setContentIntent(pendingIntent);
                        builder.setTicker(name);
                        builder.setSmallIcon(icon);
                        // PRIORITY_MAX ranks the notification on versions before API 26; from API
                        // 26 the channel's IMPORTANCE_HIGH decides instead.
                        builder.setPriority(NotificationCompat.PRIORITY_MAX);
                        builder.setCategory(Notification.CATEGORY_MESSAGE);

                        // pick the layout whose text contrasts with the theme background
                        int mBackgroundColor = 0;
                        // Reads the theme's colorBackground; if the theme lacks it, the default 0
                        // stays. The TypedArray must be recycled after use.
                        TypedArray typedArray = notifer.application.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
                        mBackgroundColor = typedArray.getColor(0, mBackgroundColor);
                        typedArray.recycle();

                        int textColor = Color.BLACK;

                        // OR-ing in 0xff000000 makes both colors opaque, so only the red, green
                        // and blue channels enter the comparison.
                        mBackgroundColor = mBackgroundColor | 0xff000000;
                        textColor = textColor | 0xff000000;
                        int redDiff = 0;
                        int greenDiff = 0;
                        int blueDiff = 0;
                        redDiff = Color.red(textColor) - Color.red(mBackgroundColor);
                        greenDiff = Color.green(textColor) - Color.green(mBackgroundColor);
                        blueDiff = Color.blue(textColor) - Color.blue(mBackgroundColor);
                        // This is the Euclidean RGB distance between black text and the
                        // background. A white background gives sqrt(3 × 255²) ≈ 441.7, which is
                        // not below 180, so the black layout is used. A 0x303030 background gives
                        // sqrt(3 × 48²) ≈ 83.1, which is below 180, so the white layout is used.
                        double diff = Math.sqrt(redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff);
                        boolean isWhite = diff < 180;

                        int layoutId = R.layout.notification_white_layout;
                        if (!isWhite) {
                            layoutId = R.layout.notification_black_layout;
                        }
                        // These views become the builder's custom content in
                        // NotificationImageTarget, which also fills iv_head.
                        RemoteViews remoteViews = new RemoteViews(notifer.application.getPackageName(), layoutId);
                        remoteViews.setTextViewText(R.id.tv_nickname, name);
                        remoteViews.setTextViewText(R.id.tv_content, msg);
                        // The second load decodes the cached file into a circular bitmap; the
                        // notification is posted once that bitmap arrives or fails.
                        Glide.with(notifer.application)
                                .asBitmap()
                                .load(f)
                                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                .override(80, 80)
                                .into(new NotificationImageTarget(notifer, remoteViews, builder));
                    }

                    // Nothing keeps the file, so a cleared load needs no cleanup.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // With no avatar file the notification is still built; its head stays empty.
                        onResourceReady(null, null);
                    }
                });
    }

    /**
     * A failed user lookup posts no notification.
     */
    @Override
    public void onLoadFailed() {

    }
}
