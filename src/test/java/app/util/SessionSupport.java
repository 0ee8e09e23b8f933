package app.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.cyletix.android.Launcher;
import com.cyletix.android.R;
import com.cyletix.android.ui.login.LoginActivity;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.one_register.OneRegisterActivity;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.Store;
import app.core.VipManager;
import app.network.ApiConstants;

/**
 * What the VIP, payment and settings tests share: the replacement API server, a seeded user
 * signed in through the login screen, and waiting for the main thread.
 */
public final class SessionSupport {
    public final ApiServer server;

    public SessionSupport() throws Exception {
        server = new ApiServer(8443, ApiServer.DEFAULT_KEY).start();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApiConstants.baseUrl = "https://api.woo.local:8443";
        // State an earlier test of the same class loader may have left.
        KeyValueData.getInstance().loginOut();
        VipManager.VipHolder.instance.vipState = -1;
    }

    /** Stops the heartbeat a main screen started, signs out of IM and stops the server. */
    public void stop() {
        ScheduledThreadPoolExecutor heartbeat = HeartbeatManager.SingletonHolder.instance.executor;
        if (heartbeat != null) {
            heartbeat.shutdownNow();
            HeartbeatManager.SingletonHolder.instance.executor = null;
        }
        NIMClient.getService(AuthService.class).logout();
        KeyValueData.getInstance().loginOut();
        server.stop();
    }

    /**
     * Logs the seeded account (password 123456) in on the login screen and returns the main screen
     * the login opens.
     */
    public MainActivity logIn(String account) {
        return Robolectric.buildActivity(MainActivity.class, logInOnly(account)).setup().get();
    }

    /** Logs in as logIn does; returns the main screen's intent without opening it. */
    public Intent logInOnly(String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.accountView.setText(account);
        login.passwordView.setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        return nextStarted(login);
    }

    /** Registers a new visitor (no password) on the one-step registration screen; returns the main screen. */
    public MainActivity registerVisitor() {
        OneRegisterActivity register = Robolectric.buildActivity(OneRegisterActivity.class).setup().get();
        register.findViewById(R.id.tv_male).performClick();
        register.findViewById(R.id.tv_register).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(register)).setup().get();
    }

    /** The signed-in user as the server keeps it. */
    public Store.User me() {
        return server.store().userByToken(KeyValueData.getInstance().getLoginToken());
    }

    /** The next screen the activity started, after waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The shown texts of every window: screens, dialogs and popups. */
    public static List<String> windowTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            texts.addAll(Launcher.visibleTexts(root));
        }
        return texts;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("condition not reached");
    }
}
