/*
 * Keeps an ordered list of live activities through application lifecycle callbacks. Whenever an
 * activity is created, it restores the NIM client login if the client is logged out and stored
 * credentials exist. Only the created and destroyed callbacks do any work.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.local.KeyValueData;

import java.util.LinkedList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static volatile ActivityTracker instance;

    public LinkedList<Activity> activities = new LinkedList<>();

    /**
     * Lazy double-checked singleton: the volatile field makes the instance built inside the lock
     * visible to other threads.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class){
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }

        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Removing before adding moves a re-created activity to the tail, so the list holds no
        // duplicates and ends with the newest activity.
        activities.remove(activity);
        activities.add(activity);

        // Log back in to NIM when the session was lost and stored credentials exist
        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
            String userId = null;
            if (KeyValueData.getInstance().getLoginUser() != null) {
                userId = KeyValueData.getInstance().getLoginUser().imId;
            }
            String token = KeyValueData.getInstance().getNimToken();
            // Login is attempted only when both the stored IM id and the token are non-empty;
            // otherwise the client stays logged out.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
                LoginInfo info = new LoginInfo(userId, token);
                NIMClient.getService(AuthService.class).login(info);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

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
        // Drops destroyed activities so the list never keeps references to them.
        activities.remove(activity);
    }

}
