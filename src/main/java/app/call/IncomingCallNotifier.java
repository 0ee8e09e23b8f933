/*
 * Reacts to incoming call invitations and tracks the resumed activity through Activity lifecycle
 * callbacks. When an invite arrives, it does nothing if the app is in the foreground on an
 * activity in ignoredActivities. On Android 10 and above with the app in the background, it posts
 * a full-screen call notification with id 1025, brings the app's task forward and starts the call
 * activity. In any other case it only starts the call activity. buildCallIntent turns the invite's
 * JSON custom info into the intent extras and picks the audio or video screen. The notification is
 * removed on cancel or timeout. application and notificationManager must be set before an invite
 * arrives.
 */
package app.call;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.lannelio.woochat.agora.activities.RtcAudioCallActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;
import com.lannelio.woochat.agora.calling.CallNotifitionBroadcastReceiver;

import app.res.drawable.LayoutRes;

import app.call2.GsonUtils;

import app.call.callback.CallObserver;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IncomingCallNotifier implements CallObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The JVM creates INSTANCE on first access to the holder class, once, as part of class
     * initialization.
     */
    public static class SingletonHolder {
        public static final IncomingCallNotifier INSTANCE = new IncomingCallNotifier();
    }

    public Application application;
    public boolean isActive;
    /**
     * Set in onActivityResumed and cleared in onActivityDestroyed. Null means no tracked activity,
     * which skips the ignore check.
     */
    public Activity currentActivity;
    /**
     * Entries are matched by exact class, so a subclass of a listed activity is not ignored.
     */
    public List<Class<?>> ignoredActivities;
    public NotificationManager notificationManager;
    /**
     * Holds the last built call notification. Once it is non-null, cancelNotification removes id
     * 1025.
     */
    public Notification callNotification;
    /** While true, a preview call started in the background posts no notification. */
    public boolean suppressed;
    /** Set once the user granted the float-window permission from the call screen. */
    public boolean permissionGranted;


    public IncomingCallNotifier() {
        new Handler(Looper.getMainLooper());
        // The list starts empty, so no page is ignored until classes are added.
        ignoredActivities = new ArrayList<>();
    }

    /**
     * Of the observer callbacks, only onInvited, onInviteCanceled and onTimeout have bodies.
     */
    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onError(String channelName, int error, int status) {

    }

    @Override
    public void onInviteSent(InviteParamBuilder builder) {

    }

    @Override
    public void onInviteRejected(InviteParamBuilder builder) {

    }

    @Override
    public void onInvited(InvitedEvent event) {
            // 检查当前页面是否在忽略列表
            boolean isIgnoredPage = false;
            // The ignore check applies only while the app is in the foreground. In the background
            // an invite is never ignored.
            if (currentActivity != null && !AppForegroundWatcherCompat.isBackground()) {
                for (Class<?> ignoredClass : ignoredActivities) {
                    if (currentActivity.getClass() == ignoredClass ) {
                        isIgnoredPage = true;
                        break;
                    }
                }
            }

            if (isIgnoredPage) {
                // 不打开APP，也不弹弹框，直接返回
                return;
            }
        // Android 10 及以上且应用在后台时才发通知

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
            // The caller's name, as the IM server knows it, or its account.
            UserInfo caller = NIMClient.getService(UserService.class).getUserInfo(event.getFromAccountId());
            // Falls back to the raw account id when no user info is returned for the caller.
            String title = caller != null ? caller.getName() : event.getFromAccountId();
            String content = title + application.getString(app.res.drawable.StringResourceIds.net_call);

            // May be null when the custom info does not parse or the channel type is neither video
            // nor audio.
            Intent intent = buildCallIntent(event);

            PendingIntent pendingIntent;
            int piFlag;
            // FLAG_IMMUTABLE exists from API 23. Request code 1025 together with
            // FLAG_UPDATE_CURRENT makes a later invite replace the extras of the earlier pending
            // intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                piFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                pendingIntent = PendingIntent.getActivity(application, 1025, intent, piFlag);
            } else {
                piFlag = PendingIntent.FLAG_UPDATE_CURRENT;
                pendingIntent = PendingIntent.getActivity(application, 1025, intent, piFlag);
            }

            String alertContent = application.getString(app.res.drawable.StringResourceIds.you_has_call);
            String tickerText = title + " " + alertContent;

            int smallIcon = app.res.drawable.DrawableRes.icon_logo;
            // A channel's importance can't be raised by re-creating it under the same id. A later
            // call only updates its name and description.
            String channelId = "incoming_call_notification_channel_id_02";
            int importance;
            NotificationChannel notificationChannel = null;
            // This is always true here, because the branch is reached only on Android 10 and
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel(channelId,
                        "incall_call_channel", importance);
                notificationChannel.setDescription("Channel description");
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(application, channelId);
            // The title is the generic "you have a call" text, and the body is the caller name
            // followed by the net-call text.
            builder.setContentTitle(alertContent);
            builder.setContentText(content);
            builder.setAutoCancel(true); //Notification.FLAG_AUTO_CANCEL

            builder.setContentIntent(pendingIntent);
            builder.setTicker(tickerText);
            builder.setSmallIcon(smallIcon);
            // From Android 8 the channel's settings, not these defaults, govern sound, vibration
            // and lights.
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setCategory(Notification.CATEGORY_CALL);
            // Also sets Notification.FLAG_HIGH_PRIORITY.
            builder.setFullScreenIntent(pendingIntent, true);
            builder.setAutoCancel(true); //Notification.FLAG_AUTO_CANCEL 取消

            // 创建一个特殊的Intent用于处理通知取消
            InviteTalkInfo inviteTalkInfo = GsonUtils.fromJson(event.getCustomInfo(), InviteTalkInfo.class);
            // The dismiss broadcast is attached only when the custom info parses, because it needs
            // rAccId.
            if (inviteTalkInfo != null) {
                Intent cancelIntent = new Intent(application, CallNotifitionBroadcastReceiver.class);
                cancelIntent.setAction("notification_cancelled");
                cancelIntent.putExtra("invent_requestId", event.getRequestId());
                cancelIntent.putExtra("invent_channelId", event.getChannelBaseInfo().getChannelId());
                cancelIntent.putExtra("invent_fromAccountId", event.getFromAccountId());
                cancelIntent.putExtra("invent_from_raccid", inviteTalkInfo.rAccId);

                PendingIntent cancelPendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // FLAG_ONE_SHOT lets the dismiss broadcast be sent once. Its request code 0 is
                    // separate from the 1025 used for the content intent.
                    cancelPendingIntent = PendingIntent.getBroadcast(application, 0, cancelIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    cancelPendingIntent = PendingIntent.getBroadcast(application, 0, cancelIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                }
                builder.setDeleteIntent(cancelPendingIntent);
            }

            // The custom layout becomes the collapsed view. Both setters receive the same
            // RemoteViews.
            RemoteViews contentView = new RemoteViews(application.getPackageName(),
                    LayoutRes.layout_call);
            builder.setContent(contentView);
            builder.setCustomContentView(contentView);

            callNotification = builder.build();
            // Id 1025 is the id that cancelNotification removes, so a newer invite replaces the
            // older notification.
            notificationManager.notify(1025, callNotification);

            // 应用在后台时把应用的任务移到最前面
            if (AppForegroundWatcherCompat.isBackground()) {
                // getRunningTasks returns only the caller's own tasks on recent Android, and
                // moveTaskToFront needs the REORDER_TASKS permission.
                ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
                    if (tasks != null && !tasks.isEmpty()) {
                        Iterator<ActivityManager.RunningTaskInfo> taskIterator = tasks.iterator();
                        while (taskIterator.hasNext()) {
                            ActivityManager.RunningTaskInfo task = taskIterator.next();
                            // The first task whose base activity is in this package is moved to
                            // the front, together with the home screen.
                            if (task.baseActivity != null
                                    && TextUtils.equals(application.getPackageName(), task.baseActivity.getPackageName())) {
                                am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                                break;
                            }
                        }
                    }
                }
            }
            // The call screen is also started directly. If Android 10+ blocks that background
            // start, the full-screen intent remains the way to open it.
            if (intent != null) {
                 application.startActivity(intent);
              }

        } else {
            // In the foreground, or below Android 10, no notification is posted and the call
            // activity is started straight away.
            Intent intent = buildCallIntent(event);
            if (intent != null) {
                application.startActivity(intent);
            }
        }
    }


    @Override
    public void onInviteCanceled(CanceledInviteEvent event) {
        // 收到取消事件，移除通知
        cancelNotification();
    }

    @Override
    public void onInviteAck(InviteAckEvent event) {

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

    @Override
    public void onLeft() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The most recently resumed activity is what onInvited checks against the ignore list.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the tracked activity itself is destroyed, so destroying
        // an older activity leaves it in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onTimeout() {
        // A ring timeout removes the call notification, as a canceled invite does.
        cancelNotification();
    }

    public void cancelNotification(){
        // Does nothing until a call notification has been built.
        if (callNotification!=null ){
            // 收到取消事件，移除通知
            notificationManager.cancel(1025);
        }
    }


    /**
     * Returns null when the parsed custom info is null or the channel type is neither VIDEO nor
     * AUDIO.
     */
    public final Intent buildCallIntent(InvitedEvent event){
        InviteTalkInfo inviteTalkInfo = GsonUtils.fromJson(event.getCustomInfo(), InviteTalkInfo.class);
        if (inviteTalkInfo != null){
            Intent intent = new Intent();
            intent.putExtra("rtc_channel_name", inviteTalkInfo.channelName);
            intent.putExtra("key-calling-peer-userid", inviteTalkInfo.callerUserId);
            intent.putExtra("key-calling-role", 1);
            intent.putExtra("my_call_custom_info", inviteTalkInfo.myCallCustomInfo); // 我传递给你的
            // NEW_TASK is needed because the activity is started from the Application context.
            // CLEAR_TASK clears that task before the call screen starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The request, channel and sender ids use the same keys as the offline push payload
            // and the dismiss broadcast.
            intent.putExtra("invent_requestId", event.getRequestId());
            intent.putExtra("invent_channelId", event.getChannelBaseInfo().getChannelId());
            intent.putExtra("invent_fromAccountId", event.getFromAccountId());
            intent.putExtra("invent_from_raccid", inviteTalkInfo.rAccId);

            if (event.getChannelBaseInfo().getType() == ChannelType.VIDEO) {
                intent.setClass(application, RtcVideoCallActivity.class);
            } else if (event.getChannelBaseInfo().getType() == ChannelType.AUDIO) {
                intent.setClass(application, RtcAudioCallActivity.class);
            } else {
                return null;
            }
            return intent;
        }
        return null;
    }

}
