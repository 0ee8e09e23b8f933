/*
 * Completion callback for a Firebase Remote Config task. It does not check whether the task
 * succeeded; it reads the "domain" string and writes the base, test, agreement, privacy and avatar
 * URLs into static ApiConstants fields. On the first entry only, it then runs NextPageTask,
 * deferring it by one second while the custom splash is showing.
 */
package app.welcome;

import android.os.Handler;

import app.network.ApiConstants;

import com.cyletix.android.ui.welcome.WelcomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import text.UrlPrefixJoiner;

import url.UrlPathJoiner;

public class RemoteConfigListener implements OnCompleteListener<Boolean> {

    public final WelcomeActivity activity;

    public RemoteConfigListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        String domain = config.getString("domain");
        ApiConstants.baseUrl = UrlPrefixJoiner.join("https://api.", domain);
        ApiConstants.testBaseUrl = UrlPrefixJoiner.join("https://test-api.", domain);
        ApiConstants.userAgreementUrl = UrlPathJoiner.join("https://cdn-file.", domain, "/ExampleApp/User%20service%20agreement.html");
        ApiConstants.privacyPolicyUrl = UrlPathJoiner.join("https://cdn-file.", domain, "/ExampleApp/Privacy%20policy.html");
        ApiConstants.defaultAvatarUrl = UrlPathJoiner.join("http://cdn-account.", domain, "/default_avatar.png");

        // 只在首次进入时跳转
        if (WelcomeActivity.firstEnter) {
            // Clearing the static flag before scheduling means a later completion skips
            // navigation, so NextPageTask starts at most once per time firstEnter is set true.
            WelcomeActivity.firstEnter = false;
            Runnable nextPageTask = new NextPageTask(activity);
            // 自定义启动页显示中时延迟 1 秒跳转
            if (activity.customSplashShown) {
                // A Handler built with no Looper argument binds to the calling thread's looper, so
                // the task runs on that thread after 1000 ms.
                new Handler().postDelayed(nextPageTask, 1000);
            } else {
                nextPageTask.run();
            }
        }
    }
}
