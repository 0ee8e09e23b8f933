package com.cyletix.android.ui.login_index;

import static com.cyletix.android.ui.login.LoginFlow.assertOpens;
import static app.util.SessionSupport.await;
import static com.cyletix.android.ui.login.LoginFlow.click;
import static com.cyletix.android.ui.login.LoginFlow.lastToast;
import static com.cyletix.android.ui.login.LoginFlow.launch;
import static com.cyletix.android.ui.login.LoginFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyletix.android.R;
import com.cyletix.android.ui.login.CompleteUserInfoActivity;
import com.cyletix.android.ui.login.LoginFlow;
import com.cyletix.android.ui.main.MainActivity;
import com.google.gson.Gson;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import app.util.SessionSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import apiserver.Store;
import model.LoginInfo;

/** The login choices: Google and Facebook sign-in and the server's switch for their rows. */
@RunWith(RobolectricTestRunner.class)
public class LoginIndexActivityTest {
    /** The Facebook SDK's login request code. */
    private static final int FACEBOOK_REQUEST = 0xface;

    private LoginFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void thirdLoginRowsFollowServerSwitch() throws Exception {
        flow.server.store().showFacebook = false;
        LoginIndexActivity index = launch(LoginIndexActivity.class);

        assertEquals(View.GONE, index.findViewById(R.id.ll_facebook).getVisibility());
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_google).getVisibility());
    }

    @Test
    public void googleNewUserIsAskedToCompleteProfile() throws Exception {
        LoginIndexActivity index = launch(LoginIndexActivity.class);
        // What GoogleSignInHelper hands over once Google has signed the user in.
        index.onToken("google-id-1");

        Intent intent = started(index);
        assertEquals(CompleteUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        LoginRe loginRe = new Gson().fromJson(intent.getStringExtra(CompleteUserInfoActivity.EXTRA_LOGIN), LoginRe.class);
        Store.User user = flow.server.store().userByToken(loginRe.accessToken);
        assertEquals("google-id-1", user.googleId);
        assertFalse(loginRe.dataComplete);
        assertEquals(loginRe.accessToken, KeyValueData.getInstance().getLoginToken());
        assertFalse(index.isFinishing());
        // The spinner is gone for when the user comes back to this screen.
        assertNull(index.loadingDialog);
    }

    @Test
    public void googleSignInFailureShowsFailureAndStays() throws Exception {
        LoginIndexActivity index = launch(LoginIndexActivity.class);
        click(index, R.id.ll_google);

        ShadowActivity.IntentForResult signIn = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(100, signIn.requestCode);
        // The sign-in screen answers; the stand-in has no Google account, so sign-in fails.
        shadowOf(index).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        SessionSupport.idle();

        assertEquals("Login failed", lastToast());
        assertNull(index.loadingDialog);
        assertFalse(index.isFinishing());
    }

    @Test
    public void facebookKnownUserLandsOnMain() throws Exception {
        Store.User user = flow.server.store().user("s10002");
        user.facebookId = "fb-10002";
        LoginIndexActivity index = launch(LoginIndexActivity.class);
        // What the Facebook login screen returns once the user has signed in.
        index.onActivityResult(FACEBOOK_REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("token", "fb-token").putExtra("user_id", "fb-10002"));

        assertOpens(index, MainActivity.class);
        assertEquals(user.accessToken, KeyValueData.getInstance().getLoginToken());
        assertEquals("im10002", KeyValueData.getInstance().getLoginUser().imId);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // The SDK session is dropped once its token has been read.
        assertNull(LoginInfo.getCurrent());
        assertTrue(index.isFinishing());
    }

    @Test
    public void facebookFailureShowsFailureAndEnablesRowAgain() throws Exception {
        LoginIndexActivity index = launch(LoginIndexActivity.class);
        click(index, R.id.ll_facebook);

        await(() -> "Login failed".equals(lastToast()));
        assertTrue(index.findViewById(R.id.ll_facebook).isEnabled());
        assertNull(shadowOf(index).getNextStartedActivity());
        assertFalse(index.isFinishing());
    }
}
