package com.cyletix.android.ui.login;

import static com.cyletix.android.ui.login.LoginFlow.assertOpens;
import static app.util.SessionSupport.await;
import static com.cyletix.android.ui.login.LoginFlow.click;
import static com.cyletix.android.ui.login.LoginFlow.lastToast;
import static com.cyletix.android.ui.login.LoginFlow.launch;
import static com.cyletix.android.ui.login.LoginFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyletix.android.R;
import com.cyletix.android.ui.login_index.LoginIndexActivity;
import com.cyletix.android.ui.main.MainActivity;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;

/** Account login: LoginActivity from the login choices or, with a stored account, from the start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** Opens LoginActivity from the login choices and submits the account and password. */
    private LoginActivity logIn(LoginIndexActivity index, String account, String password) {
        click(index, R.id.tv_AccountLogin);
        LoginActivity login = next(index, LoginActivity.class);
        login.accountView.setText(account);
        login.passwordView.setText(password);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void accountLoginLandsOnMainAndClosesLoginScreens() throws Exception {
        LoginIndexActivity index = launch(LoginIndexActivity.class);
        LoginActivity login = logIn(index, "10001", "123456");

        assertOpens(login, MainActivity.class);
        Store.User user = flow.server.store().user("s10001");
        KeyValueData data = KeyValueData.getInstance();
        assertEquals(user.accessToken, data.getLoginToken());
        assertEquals(user.imToken, data.getNimToken());
        assertEquals("im10001", data.getLoginUser().imId);
        assertEquals("10001", data.getDefaultLoginAccount());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // FinishLoginEvent closes the login choices too.
        assertTrue(login.isFinishing());
        assertTrue(index.isFinishing());
    }

    @Test
    public void storedAccountOpensLoginAtStartFilledIn() throws Exception {
        KeyValueData.getInstance().setDefaultLoginAccount("10003");
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("10003", login.accountView.getText().toString());
    }

    @Test
    public void wrongPasswordShowsFailureAndStays() throws Exception {
        LoginActivity login = logIn(launch(LoginIndexActivity.class), "10001", "654321");

        await(() -> "Login failed".equals(lastToast()));
        assertNull(login.loadingDialog);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", KeyValueData.getInstance().getLoginToken());
    }

    @Test
    public void emptyPasswordIsNotSent() throws Exception {
        LoginActivity login = logIn(launch(LoginIndexActivity.class), "10001", "");

        assertEquals("Enter your account and password", lastToast());
        assertNull(flow.server.store().user("s10001").accessToken);
        assertFalse(login.isFinishing());
    }

    @Test
    public void imLoginRefusedForTokenNotIssuedKeepsNoSession() throws Exception {
        // The server hands out an IM token that it never registered with the IM server.
        flow.server.store().user("s10002").imToken = "not-issued";
        LoginActivity login = logIn(launch(LoginIndexActivity.class), "10002", "123456");

        await(() -> "Login failed".equals(lastToast()));
        assertNull(login.loadingDialog);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertEquals("", KeyValueData.getInstance().getLoginToken());
    }
}
