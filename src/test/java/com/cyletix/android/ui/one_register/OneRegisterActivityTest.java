package com.cyletix.android.ui.one_register;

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
import com.cyletix.android.ui.login.LoginFlow;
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
import app.ui.binding.ActivityOneRegisterBinding;

/** Visitor registration in one step, from the "Visitor" row of the login choices. */
@RunWith(RobolectricTestRunner.class)
public class OneRegisterActivityTest {
    private LoginFlow flow;
    private LoginIndexActivity index;

    @Before
    public void setUp() throws Exception {
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private OneRegisterActivity openRegister() throws Exception {
        index = launch(LoginIndexActivity.class);
        click(index, R.id.ll_Visitor);
        return next(index, OneRegisterActivity.class);
    }

    @Test
    public void visitorRegistersAndLandsOnMain() throws Exception {
        OneRegisterActivity screen = openRegister();
        click(screen, R.id.tv_female);
        ((ActivityOneRegisterBinding) screen.binding).wheelView.setCurrentItem(7);
        click(screen, R.id.tv_register);

        assertOpens(screen, MainActivity.class);
        Store.User user = flow.server.store().userByToken(KeyValueData.getInstance().getLoginToken());
        assertEquals("2", user.gender);
        assertEquals(25, user.age);
        assertEquals(user.imId, KeyValueData.getInstance().getLoginUser().imId);
        assertEquals(user.imToken, KeyValueData.getInstance().getNimToken());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertTrue(screen.isFinishing());
        assertTrue(index.isFinishing());
    }

    @Test
    public void registerWithoutGenderAsksForIt() throws Exception {
        OneRegisterActivity screen = openRegister();
        int users = flow.server.store().users.size();
        click(screen, R.id.tv_register);

        assertEquals("Please choose your gender", lastToast());
        assertEquals(users, flow.server.store().users.size());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsFailureAndStays() throws Exception {
        OneRegisterActivity screen = openRegister();
        click(screen, R.id.tv_male);
        flow.stop();
        click(screen, R.id.tv_register);

        await(() -> "Registration failed".equals(lastToast()));
        assertNull(screen.loadingDialog);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("", KeyValueData.getInstance().getLoginToken());
    }
}
