/*
 * Tracks which activity is in front and whether the app is in the background, and messageObserver
 * uses that to alert on incoming IM messages. The started and stopped callbacks keep a count of
 * visible activities, and the resumed callback records the current one. In each received batch,
 * call attachments raise a call notification and preview-video attachments open the preview screen
 * once the video is available. The first non-call message either fetches the sender to build a
 * notification (background) or rings, vibrates and checks VIP status (foreground). VIP requests
 * are tagged with this object's toString, and callbacks under that tag are dropped whenever an
 * activity is destroyed.
 */
package app.chat3;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.agora.activities.PreviewStrategyUserCallback;
import com.lannelio.woochat.agora.activities.PreviewVideoStrategyActivity;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woochat.chat.atcholder.CustomNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;
import com.lannelio.woochat.custom.NotificationHelper;
import com.lannelio.woochat.custom.PreviewDownloadCallback;
import com.lannelio.woochat.custom.PreviewLaunchCallback;
import com.lannelio.woochat.custom.PreviewRetryTask;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.local.KeyValueData;
import app.call2.CallState;
import app.analytics.AnalyticsReporter;
import logging.AppLogger;
import app.core.DownloadManager;
import app.core.UserRepo;
import app.core.VipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class LifecycleHandler implements Application.ActivityLifecycleCallbacks{
    public static int NOTIFY_ID = 11023;

    /**
     * Context passed to every notification, intent and preview callback built below.
     */
    public Application application;
    /**
     * The last activity to reach onResume. It is not cleared on pause or stop, so it may refer to
     * a stopped or destroyed activity, which is why the alert step checks isDestroyed.
     */
    public Activity currentActivity;
    public NotificationManager notificationManager;
    /**
     * Activity classes in front of which the call and preview handling is skipped. The ringtone
     * step uses the same list but never treats P2PMessageActivity as ignored.
     */
    public List<Class<?>> ignoredClasses = new ArrayList<>();
    /**
     * The activity class that the intent from buildNotifyIntent launches.
     */
    public Class<?> targetClass;
    /**
     * Number of activities currently between onStart and onStop. inBackground changes only when
     * this count moves between 0 and 1.
     */
    public int startedCount = 0;
    /**
     * Starts as true, so messages that arrive before any activity starts are treated as
     * background.
     */
    public boolean inBackground = true;
    public Handler handler = new Handler(Looper.getMainLooper());

    private LifecycleHandler() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: switching from A to B runs B's onStart (count 1 to 2) before A's onStop (2 to
        // 1). The count never reaches 0, so the app stays in the foreground.
        startedCount++;
        if (startedCount == 1) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            // Reaching 0 means no activity is visible.
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops pending VIP-status callbacks registered under this tracker's toString tag, the
        // same tag the observer passes to requestVipStatus. This happens when any activity is
        // destroyed, not only the current one.
        VipManager.VipHolder.instance.removeCallbacks(this.toString());
    }

    public final Intent buildNotifyIntent(IMMessage message) {
        // The single message is wrapped in a list, so the extra holds a list of messages.
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        Intent notifyIntent = new Intent();
        notifyIntent.setClass(application, targetClass);
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from an activity. SINGLE_TOP reuses an instance already at the top instead of
        // stacking another.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notifyIntent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        return notifyIntent;
    }

    /**
     * Runs once per batch of received messages. Each non-null item first goes through the call and
     * preview handling in the labelled block. Then the alert step below runs for the first message
     * in the batch whose attachment is not a call attachment, whatever the block did.
     */
    public final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Counts the non-call messages seen so far. Only the one seen at 0 raises an alert, so
            // a batch of several texts rings once.
            int i = 0;
            if (messages != null) {
                for (IMMessage item : messages) {
                    // skipped when the tracked foreground activity is one of the ignored screens
                    handleItem:
                    {
                        if (item != null) {
                            Application application = LifecycleHandler.this.application;
                            // The foreground check reads currentActivity and inBackground through
                            // Holder.INSTANCE rather than through the enclosing object.
                            LifecycleHandler tracker = Holder.INSTANCE;
                            // With no resumed activity recorded yet, the whole call and preview
                            // handling is skipped.
                            if (tracker.currentActivity != null) {
                                // The ignore list applies only in the foreground. In the
                                // background every item is handled, even if the last activity was
                                // an ignored one.
                                if (!Holder.INSTANCE.inBackground) {
                                    Iterator iterator = tracker.ignoredClasses.iterator();
                                    while (iterator.hasNext()) {
                                        if ((Class<?>) iterator.next() == tracker.currentActivity.getClass()) {
                                            break handleItem;
                                        }
                                    }
                                }
                                MsgAttachment attachment = item.getAttachment();
                                if (attachment != null) {
                                    if (attachment instanceof CustomNERTCMsgAttachment) {
                                        CustomNERTCMsgAttachment attachment2 = (CustomNERTCMsgAttachment) attachment;
                                        // Call type 1 is shown as an audio channel and any other
                                        // value as video. The channel id is the current millis
                                        // plus a random 0 to 999, turned into a string; for
                                        // example, 5000 plus 42 gives "5042".
                                        if (attachment2.getCallType() == 1) {
                                            NotificationHelper.showCallNotification(application, item, item.getFromAccount(), String.valueOf(ChannelType.AUDIO.getValue()), "" + (System.currentTimeMillis() + ((long) new Random().nextInt(1000))), attachment2.getDuration());
                                        } else {
                                            NotificationHelper.showCallNotification(application, item, item.getFromAccount(), String.valueOf(ChannelType.VIDEO.getValue()), "" + (System.currentTimeMillis() + ((long) new Random().nextInt(1000))), attachment2.getDuration());
                                        }
                                    } else if (attachment instanceof CustomPreviewNERTCMsgAttachment) {
                                        String fromAccount = item.getFromAccount();
                                        String channelType = String.valueOf(ChannelType.VIDEO.getValue());
                                        String channelId = "" + (System.currentTimeMillis() + ((long) new Random().nextInt(1000)));
                                        AppLogger.log("PreviewVideoMsg", "launchPreviewNERTC");
                                        Map<String, Object> remoteExtension = item.getRemoteExtension();
                                        // Analytics fire only when both ids are present and
                                        // non-null. The casts assume the extension holds Integer
                                        // values.
                                        if (remoteExtension != null && remoteExtension.containsKey("strategyId")
                                                && remoteExtension.containsKey("userId")) {
                                            Integer strategyId = (Integer) remoteExtension.get("strategyId");
                                            Integer userId = (Integer) remoteExtension.get("userId");
                                            if (strategyId != null && userId != null) {
                                                AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("receive_cover_video", strategyId.intValue(), userId.intValue());
                                            }
                                        }
                                        // While a call is being answered, the preview is deferred:
                                        // a PreviewRetryTask holding this item is scheduled to run
                                        // after 1000 ms.
                                        if (CallState.InstanceHolder.INSTANCE.answering) {
                                            new Timer().schedule(new PreviewRetryTask(item), 1000L);
                                        } else {
                                            Intent intent = new Intent();
                                            // Addition runs left to right, so millis and the
                                            // random number are summed before the suffix is
                                            // appended; for example, 5000 plus 42 gives
                                            // "5042custom_call".
                                            String requestId = System.currentTimeMillis() + new Random().nextInt(1000) + "custom_call";
                                            intent.putExtra("invent_requestId", requestId);
                                            intent.putExtra("invent_channelId", channelId);
                                            intent.putExtra("invent_fromAccountId", fromAccount);
                                            intent.putExtra("strategy", true);
                                            intent.putExtra("strategy_msg", item);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.setClass(application, PreviewVideoStrategyActivity.class);
                                            intent.putExtra("invent_call_received", true);
                                            CustomPreviewNERTCMsgAttachment previewAttachment = (CustomPreviewNERTCMsgAttachment) item.getAttachment();
                                            UserBean loginUser = KeyValueData.getInstance().getLoginUser();
                                            // Without a stored login user, an empty im id is
                                            // passed on.
                                            String loginImId = loginUser != null ? loginUser.imId : "";
                                            // The cached video is looked up by video id in the
                                            // download directory, and one of three paths follows.
                                            // If the file exists, the sender profile is fetched
                                            // and the preview launches with the local path. If a
                                            // download is in progress, a callback is registered on
                                            // it under a fresh tag. Otherwise the preview starts
                                            // from the message's video URL.
                                            File file = new File(DownloadManager.getInstance().videoDir, previewAttachment.getVideoID());
                                            PreviewLaunchCallback launchCallback = new PreviewLaunchCallback(loginImId, item, application, intent, requestId, fromAccount, channelType, channelId, previewAttachment);
                                            if (file.exists()) {
                                                AppLogger.log("PreviewVideoMsg", "launchPreviewNERTC-1");
                                                String absolutePath = file.getAbsolutePath();
                                                int duration = previewAttachment.getDuration();
                                                ArrayList<String> accounts = new ArrayList<>();
                                                accounts.add(fromAccount);
                                                UserRepo.UserRepoHolder.instance.getUsers(new Object(), accounts, new PreviewStrategyUserCallback(intent, absolutePath, duration, launchCallback));
                                            } else if (PreviewVideoManager.ManagerHolder.instance.isDownloading(previewAttachment.getVideoID())) {
                                                AppLogger.log("PreviewVideoMsg", "launchPreviewNERTC-2");
                                                Object tag = new Object();
                                                PreviewVideoManager.ManagerHolder.instance.addCallback(previewAttachment.getVideoID(), tag, new PreviewDownloadCallback(previewAttachment, tag, fromAccount, file, intent, launchCallback));
                                            } else {
                                                AppLogger.log("PreviewVideoMsg", "launchPreviewNERTC-3");
                                                PreviewVideoStrategyActivity.startPreviewFromMessage(fromAccount, previewAttachment.getVideoUrl(), previewAttachment.getVideoID(), previewAttachment.getDuration(), intent, launchCallback);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // This runs for every item, including those the block above skipped. Call
                    // attachments are left to the call notification path.
                    if (!(item.getAttachment() instanceof CustomNERTCMsgAttachment)) {
                        if (i == 0) {
                            if (LifecycleHandler.this.inBackground) {
                                // In background the sender's profile is fetched so
                                // CallNotificationBuilder can build a notification.
                                UserRepo.UserRepoHolder.instance.getUsers(LifecycleHandler.this.toString(), Arrays.asList(item.getSessionId()), new CallNotificationBuilder(LifecycleHandler.this, item));
                            } else {
                                Activity current = LifecycleHandler.this.currentActivity;
                                // If the remembered activity is already destroyed, no sound or
                                // vibration is played, but the VIP check below still runs.
                                if (current != null && !current.isDestroyed()) {
                                    boolean ignored = false;
                                    Iterator iterator = LifecycleHandler.this.ignoredClasses.iterator();
                                    while (iterator.hasNext()) {
                                        Class<?> next = (Class<?>) iterator.next();
                                        // Classes are matched exactly, so a subclass of a listed
                                        // activity is not ignored.
                                        if (next != P2PMessageActivity.class && next == LifecycleHandler.this.currentActivity.getClass()) {
                                            ignored = true;
                                            break;
                                        }
                                    }

                                    if (!ignored) {
                                        AlertPlayer.getInstance().playRingtone(true);
                                        AlertPlayer.getInstance().vibrate(true);
                                    }
                                }
                                // Example: if the last notify time is 10000 and now is 20000, the
                                // gap of 10000 is under 15000, so the query is skipped.
                                if (System.currentTimeMillis() - Holder.INSTANCE.lastNotifyTime >= 15000) {
                                    VipManager.VipHolder.instance.requestVipStatus(LifecycleHandler.this.toString(), new SessionQueryListener(LifecycleHandler.this, item));
                                }
                            }
                        }
                        ++i;
                    }
                }
            }
        }
    };

    /**
     * Millisecond timestamp used by the 15-second VIP query throttle. It starts at 0, so the first
     * check passes.
     */
    public long lastNotifyTime = 0;

    /**
     * The single tracker is created eagerly when Holder is first accessed, and the private
     * constructor makes this the only way to obtain one.
     */
    public static class Holder {
        public static LifecycleHandler INSTANCE = new LifecycleHandler();
    }

}
