package com.cyletix.android.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyletix.android.Launcher;
import com.cyletix.android.ui.welcome.WelcomeActivity;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.Store;
import app.network.ApiClient;
import app.network.ApiConstants;

/**
 * What the main-screen tests share: the replacement API server, a new user from India signed in
 * to it and to the IM stand-in (stored the way the login screens store it), the main screen, and
 * waiting for the main thread.
 */
public final class MainTestSupport {
    public final ApiServer server;
    public LoginRe me;
    public ActivityController<MainActivity> main;

    public MainTestSupport() throws Exception {
        server = new ApiServer(8443, ApiServer.DEFAULT_KEY).start();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApiConstants.baseUrl = "https://api.woo.local:8443";
        WelcomeActivity.firstEnter = true;
        MsgBoxFragment.unreadCount = 0;
        // Frames come only as the test moves the clock, so endless animations (the chat's call
        // button, the Me tab's unread notice) cannot run the main thread forever.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Registers a visitor from India (a VIP if vip), stores the session and logs in to IM. */
    public Store.User signIn(boolean vip) {
        Map<String, Object> body = new HashMap<>();
        body.put("gender", "1");
        body.put("age", 25);
        body.put("nickname", "Ravi");
        body.put("country", "IN");
        LoginRe[] result = new LoginRe[1];
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/register/visitor", body, LoginRe.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object data) {
                        result[0] = (LoginRe) data;
                    }
                });
        await(() -> result[0] != null);
        me = result[0];
        KeyValueData data = KeyValueData.getInstance();
        data.setLoginToken(me.accessToken);
        data.setNimToken(me.imAccessToken);
        data.setLoginUser(me.user);
        data.setIsUserInfoComplete(me.dataComplete);
        data.setIsHasPw(me.hasPw);
        Store.User user = server.store().users.get(me.user.userId);
        if (vip) {
            user.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.user.imId, me.imAccessToken));
        idle();
        return user;
    }

    /** Starts the main screen as WelcomeActivity does, and waits for its first loads. */
    public MainActivity startMain(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return main.get();
    }

    public void stop() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        NIMClient.getService(AuthService.class).logout();
        KeyValueData.getInstance().loginOut();
        server.stop();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main thread's clock on by ms and runs what falls due. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets pending HTTP answers arrive and be handled, and delayed work (up to a second) run. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            sleep(20);
        }
    }

    /** Runs the main thread (and its clock) until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idleFor(50);
            sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /** The activity the screen started last, or null. */
    public static Intent nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Waits for the next screen started (from any context) and returns its intent. */
    public static Intent awaitStarted(Activity screen) {
        Intent[] started = new Intent[1];
        await(() -> started[0] != null || (started[0] = nextStarted(screen)) != null);
        return started[0];
    }

    /** Whether the view's text, or that of a shown view under it, contains text. */
    public static boolean shows(View view, String text) {
        return Launcher.visibleTexts(view).contains(text);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
