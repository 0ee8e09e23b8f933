package com.cyletix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyletix.android.ui.login_index.LoginIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherWithoutSessionEndsOnLoginChoices() throws Exception {
        ApiServer server = new ApiServer(8443, ApiServer.DEFAULT_KEY).start();
        try {
            Activity screen = Launcher.launch();
            assertEquals(LoginIndexActivity.class, screen.getClass());
            List<String> texts = Launcher.visibleTexts(screen.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(List.of("Visitor", "Continue with Facebook",
                    "Continue with Google", "Log in with account", "Privacy Policy", "User Agreement")));
        } finally {
            server.stop();
        }
    }
}
