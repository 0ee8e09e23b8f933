package app.util;

import static app.util.SessionSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cyletix.android.Launcher;
import com.cyletix.android.ui.login.LoginActivity;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.setting.SystemMsgActivity;
import com.cyletix.android.ui.setting.UserInformationActivity;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Leaving the session: logging out from the settings, and a token the server no longer accepts. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {
    private SessionSupport session;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** The login screen LogoutHelper opens after its delay, with the kick-out extras. */
    private static Intent loginScreenAfterLogout(Activity from) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("KICK_OUT", false));
        assertEquals("", intent.getStringExtra("KICK_OUT_DESC"));
        return intent;
    }

    @Test
    public void logOutReturnsToLoginAndARestartFindsNoSession() throws Exception {
        MainActivity main = session.logIn("10001");
        UserInformationActivity settings = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        ((app.ui.binding.UserInfoBinding) settings.binding).logout.performClick();

        loginScreenAfterLogout(settings);
        assertEquals("", KeyValueData.getInstance().getLoginToken());
        assertNull(KeyValueData.getInstance().getLoginUser());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertNull(HeartbeatManager.SingletonHolder.instance.executor);
        assertTrue(main.isFinishing() && settings.isFinishing());

        Activity restarted = Launcher.launch();
        assertEquals(LoginActivity.class, restarted.getClass());
    }

    @Test
    public void tokenTheServerNoLongerAcceptsLogsOut() {
        session.logIn("10001");
        // The server drops the session (as when the account signs in elsewhere).
        session.server.store().byToken.remove(KeyValueData.getInstance().getLoginToken());

        SystemMsgActivity messages = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        await(() -> "".equals(KeyValueData.getInstance().getLoginToken()));
        loginScreenAfterLogout(messages);
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }
}
