package com.cyletix.android.ui.login;

import static com.cyletix.android.ui.login.LoginFlow.click;
import static com.cyletix.android.ui.login.LoginFlow.lastToast;
import static com.cyletix.android.ui.login.LoginFlow.launch;
import static com.cyletix.android.ui.login.LoginFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyletix.android.R;
import com.cyletix.android.ui.login_index.LoginIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import app.ui.binding.WheelPickerBinding;

/** A new Facebook user completes the profile (gender and age) before choosing an avatar. */
@RunWith(RobolectricTestRunner.class)
public class CompleteUserInfoActivityTest {
    private LoginFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** Signs a new Facebook user in from the login choices; they land on this screen. */
    private CompleteUserInfoActivity newFacebookUser() throws Exception {
        LoginIndexActivity index = launch(LoginIndexActivity.class);
        index.onActivityResult(0xface, Activity.RESULT_OK,
                new Intent().putExtra("token", "fb-token").putExtra("user_id", "fb-new"));
        return next(index, CompleteUserInfoActivity.class);
    }

    @Test
    public void genderAndAgeAreSavedThenAvatarIsAsked() throws Exception {
        CompleteUserInfoActivity screen = newFacebookUser();
        click(screen, R.id.iv_female);
        ((WheelPickerBinding) screen.binding).wheelView.setCurrentItem(12);
        click(screen, R.id.tv_next);

        SetAvatarActivity avatar = next(screen, SetAvatarActivity.class);
        Store.User user = flow.server.store().userByToken(avatar.loginRe.accessToken);
        assertEquals("fb-new", user.facebookId);
        assertEquals("2", user.gender);
        assertEquals(30, user.age);
        assertEquals("2", avatar.loginRe.user.gender);
        assertEquals(30, avatar.loginRe.user.age);
    }

    @Test
    public void nextWithoutGenderAsksForIt() throws Exception {
        CompleteUserInfoActivity screen = newFacebookUser();
        click(screen, R.id.tv_next);

        assertEquals("Please choose your gender", lastToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", flow.server.store().userByToken(screen.loginRe.accessToken).gender);
        assertFalse(screen.isFinishing());
    }
}
