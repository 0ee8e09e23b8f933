package com.cyletix.android.ui.login;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyletix.android.Launcher;
import com.cyletix.android.ui.welcome.WelcomeActivity;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import apiserver.ApiServer;

/**
 * What the login and registration tests share: a signed-out start against the replacement API
 * server, following the screen each screen opens, and waiting for the main thread.
 */
public final class LoginFlow {
    public final ApiServer server;

    /** Signs out (static state outlives a test) and starts the server. */
    public LoginFlow() throws Exception {
        KeyValueData.getInstance().loginOut();
        KeyValueData.getInstance().setDefaultLoginAccount("");
        NIMClient.getService(AuthService.class).logout();
        WelcomeActivity.firstEnter = true;
        server = new ApiServer(8443, ApiServer.DEFAULT_KEY).start();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    public void stop() {
        server.stop();
    }

    /** Starts the program from its launcher; returns the screen it settles on. */
    public static <T extends Activity> T launch(Class<T> expected) throws Exception {
        Activity screen = Launcher.launch();
        assertEquals(expected, screen.getClass());
        return expected.cast(screen);
    }

    /** Clicks the view and lets the main thread run. */
    public static void click(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        idle();
    }

    /** Waits for the screen that this one starts, checks its type and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the screen that this one starts and checks its type, without starting it. */
    public static void assertOpens(Activity from, Class<? extends Activity> type) {
        assertEquals(type.getName(), started(from).getComponent().getClassName());
    }

    /** Waits for the intent of the screen that this one starts. */
    public static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
