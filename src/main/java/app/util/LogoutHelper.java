/*
 * Logs the user out of the local session and the services the app uses, then returns to the login
 * screen. logout2 first works synchronously. It resets VIP state and stored login data,
 * unregisters the IM message and notification observers, and logs out of the IM service. It then
 * posts a HangupEvent, stops the heartbeat and sends a Branch logout request. After 1500 ms on the
 * main thread, it clears cached contacts and sync state, finishes every tracked activity and
 * starts LoginActivity marked as a kick-out.
 */
package app.util;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cyletix.android.ui.login.LoginActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woodata.event.HangupEvent;
import com.lannelio.woodata.local.KeyValueData;

import io.branch.referral.Branch;
import io.branch.referral.p_2;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.chat3.LifecycleHandler;
import app.chat3.PreviewVideoManager;
import app.core.VipManager;
import app.session.ActivityTracker;
import app.support.TimeFormatter;
import mellalor.ChatConfig;
import mellalor.RecentContactCache;
import nim.chat.SyncStateHolder;

public class LogoutHelper {
    public static Handler mainHandler  = new Handler(Looper.getMainLooper());

    public static void logout2(final Activity activity) {
        VipManager.VipHolder.instance.vipState = -1;
        KeyValueData.getInstance().loginOut();
        LifecycleHandler lifecycleHandler = LifecycleHandler.Holder.INSTANCE;
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        Observer<List<IMMessage>> messageObserver = lifecycleHandler.messageObserver;
        boolean logoutFailed = false;
        // Passing false unregisters the observer, so the same observer instances that were
        // registered, taken from these singleton fields, must be passed here.
        service.observeReceiveMessage(messageObserver, false);
        PreviewVideoManager previewVideoManager = PreviewVideoManager.ManagerHolder.instance;
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(previewVideoManager.notificationObserver, false);
        NIMClient.getService(AuthService.class).logout();
        EventBus.getDefault().post(new HangupEvent(true));
        HeartbeatManager heartbeatManager = HeartbeatManager.SingletonHolder.instance;
        ScheduledThreadPoolExecutor executor = heartbeatManager.executor;
        if (executor != null) {
            // Setting the field to null after shutdownNow lets HeartbeatManager.start create a
            // fresh executor on the next login. Without it, start would see a non-null executor
            // and never schedule again.
            executor.shutdownNow();
            heartbeatManager.executor = null;
        }
        // Drops every pending callback and message on the shared main handler, including an
        // earlier delayed logout still waiting, so only the Runnable posted below remains.
        mainHandler.removeCallbacksAndMessages(null);
        // Branch logout: the request is queued only if it was built and passes its permission check
        Branch branch = Branch.i();
        p_2 logoutRequest = new p_2(branch.d, null);
        // When logoutRequest.c(branch.d) returns false, the request's callback, if set, gets an
        // error with code -102, and the request is not passed to branch.k.
        if (!logoutRequest.g) {
            if (!logoutRequest.c(branch.d)) {
                Branch.f_2 callback = logoutRequest.j;
                if (callback != null) {
                    callback.a(false, new u.v_2("Logout failed", -102));
                }
                logoutFailed = true;
            }
            if (!logoutFailed) {
                branch.k(logoutRequest);
            }
        }
        // Runs on the main thread 1500 ms later. The passed activity is held until then because
        // the Runnable uses it as the Context for the login Intent.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ChatConfig.appContext != null) {
                    RecentContactCache.InstanceHolder.instance.userInfos.clear();
                }
                SyncStateHolder syncStateHolder = SyncStateHolder.SingletonHolder.instance;
                syncStateHolder.syncStatus = LoginSyncStatus.NO_BEGIN;
                SyncStateHolder.setSyncing(syncStateHolder, false);
                TimeFormatter.userId = null;
                for (Activity ac : ActivityTracker.getInstance().activities) {
                    ac.finish();
                }
                Context context = activity;
                Intent intent = new Intent(context, LoginActivity.class);
                // If a LoginActivity is already in the task, the activities above it are cleared
                // and it receives the new Intent instead of a second instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("KICK_OUT", true);
                intent.putExtra("KICK_OUT_DESC", "");
                context.startActivity(intent);
            }
        }, 1500L);
    }
}
