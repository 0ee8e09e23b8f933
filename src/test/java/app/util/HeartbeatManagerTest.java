package app.util;

import static app.util.SessionSupport.await;

import android.content.Intent;

import com.cyletix.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;

/** The heartbeat the main screen starts keeps the signed-in user online on the server. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatManagerTest {
    private SessionSupport session;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void mainScreenStartsTheHeartbeat() {
        Intent main = session.logInOnly("10001");
        Store.User me = session.me();
        // Last seen long ago and not flagged online: only a heartbeat brings the user back.
        me.online = false;
        me.lastSeen = 0;

        long before = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        await(() -> me.lastSeen >= before);
    }
}
