/*
 * A Runnable that leaves the welcome screen. It clears the activity's customSplashShown flag, then
 * calls routeFromSplash if the local session is valid. Otherwise it opens LoginActivity when a
 * default login account is stored, or LoginIndexActivity when none is, and finishes the activity.
 */
package app.welcome;

import android.text.TextUtils;

import com.cyletix.android.ui.login.LoginActivity;
import com.cyletix.android.ui.login_index.LoginIndexActivity;
import com.cyletix.android.ui.welcome.WelcomeActivity;
import com.lannelio.woodata.local.KeyValueData;

import logging.AppLogger;

public class NextPageTask implements Runnable {

    public final WelcomeActivity activity;

    public NextPageTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.d("G2", "onResume... isInitComplete:true");
        activity.customSplashShown = false;
        if (activity.isLocalSessionValid()) {
            activity.routeFromSplash();
        } else {
            String defaultAccount = KeyValueData.getInstance().getDefaultLoginAccount();
            if (!TextUtils.isEmpty(defaultAccount)) {
                LoginActivity.start(activity);
            } else {
                LoginIndexActivity.start(activity);
            }
            // Only the login branches finish the activity here; the valid-session branch does not
            // call finish in this method.
            activity.finish();
        }
    }
}
