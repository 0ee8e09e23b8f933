package com.cyletix.android.ui.setting;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.main.MineFragment;
import com.lannelio.woodata.entities.response.BlockUserInfoBeanRe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AppCommentDialog;
import app.ui.binding.UserInfoBinding;
import app.util.SessionSupport;

/**
 * The account settings screen from the Me tab: account, blocked users, linking and unlinking
 * sign-ins, the password screens it opens, and the app rating dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInformationActivityTest {
    private SessionSupport session;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Taps the settings entry of the Me tab and opens the screen it starts, once its data is in. */
    private UserInformationActivity openSettings(MainActivity main) {
        MineFragment mine = (MineFragment) main.fragments.get(3);
        mine.binding.flSetting.performClick();
        Intent intent = nextStarted(main);
        assertEquals(UserInformationActivity.class.getName(), intent.getComponent().getClassName());
        UserInformationActivity settings = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        UserInfoBinding views = (UserInfoBinding) settings.binding;
        await(() -> views.account.length() > 0 && views.googleBind.length() > 0);
        return settings;
    }

    private static UserInfoBinding views(UserInformationActivity settings) {
        return (UserInfoBinding) settings.binding;
    }

    @Test
    public void opensFromTheMeTabWithTheAccountAndItsLinks() {
        UserInformationActivity settings = openSettings(session.logIn("10001"));
        assertEquals("10001", views(settings).account.getText().toString());
        assertEquals("s10001", views(settings).userId.getText().toString());
        assertEquals("Link", views(settings).facebookBind.getText().toString());
        assertEquals("Link", views(settings).googleBind.getText().toString());
    }

    @Test
    public void listsTheBlockedUsers() {
        MainActivity main = session.logIn("10001");
        session.me().blocked.add(10002L);
        UserInformationActivity settings = openSettings(main);
        await(() -> settings.blockedAdapter.getItemCount() == 1);
        assertEquals("Maria", ((BlockUserInfoBeanRe) settings.blockedAdapter.getItem(0)).nickname);
        assertEquals(View.GONE, views(settings).blockedEmpty.getVisibility());
    }

    @Test
    public void linkingGoogleFailsAsTheSignInFinds() {
        UserInformationActivity settings = openSettings(session.logIn("10001"));
        views(settings).googleRow.performClick();
        // The sign-in screen answers; there is no Google account on this device.
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        SessionSupport.idle();
        assertEquals(settings.getString(R.string.bind_failed), ShadowToast.getTextOfLatestToast());
        assertNull(session.me().googleId);
    }

    @Test
    public void linkingFacebookFailsAsTheLoginFinds() {
        UserInformationActivity settings = openSettings(session.logIn("10001"));
        views(settings).facebookRow.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(settings.getString(R.string.bind_failed), ShadowToast.getTextOfLatestToast());
        assertNull(session.me().facebookId);
    }

    @Test
    public void unlinkingALinkedGoogleAccount() {
        MainActivity main = session.logIn("10001");
        session.me().googleId = "google-10001";
        UserInformationActivity settings = openSettings(main);
        assertEquals("Unlink", views(settings).googleBind.getText().toString());

        views(settings).googleRow.performClick();
        await(() -> session.me().googleId == null && "Link".equals(views(settings).googleBind.getText().toString()));
        assertEquals(settings.getString(R.string.unbind_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlinkTheServerRefusesShowsItsMessage() {
        MainActivity main = session.logIn("10001");
        session.me().facebookId = "facebook-10001";
        UserInformationActivity settings = openSettings(main);
        assertEquals("Unlink", views(settings).facebookBind.getText().toString());
        // Unlinked meanwhile elsewhere: the server now refuses.
        session.me().facebookId = null;

        views(settings).facebookRow.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("facebook is not linked", ShadowToast.getTextOfLatestToast());
        assertEquals("Unlink", views(settings).facebookBind.getText().toString());
    }

    /** Opens the password screen from the settings and types the passwords into it. */
    private ChangePwdActivity openPassword(UserInformationActivity settings, String current, String password) {
        views(settings).passwordRow.performClick();
        Intent intent = nextStarted(settings);
        Class<? extends ChangePwdActivity> type = SetPasswordActivity.class.getName()
                .equals(intent.getComponent().getClassName()) ? SetPasswordActivity.class : ChangePwdActivity.class;
        ChangePwdActivity screen = Robolectric.buildActivity(type, intent).setup().get();
        screen.currentPwdView.setText(current);
        screen.newPwdView.setText(password);
        screen.confirmPwdView.setText(password);
        return screen;
    }

    @Test
    public void changesThePassword() {
        UserInformationActivity settings = openSettings(session.logIn("10001"));
        ChangePwdActivity screen = openPassword(settings, "123456", "654321");
        assertEquals(ChangePwdActivity.class, screen.getClass());
        screen.findViewById(R.id.tv_save).performClick();
        await(screen::isFinishing);
        assertEquals("654321", session.me().password);
        assertEquals(settings.getString(R.string.modify_suc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        UserInformationActivity settings = openSettings(session.logIn("10001"));
        ChangePwdActivity screen = openPassword(settings, "111111", "654321");
        screen.findViewById(R.id.tv_save).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", session.me().password);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aVisitorSetsAPasswordAndThenChangesIt() {
        UserInformationActivity settings = openSettings(session.registerVisitor());
        ChangePwdActivity screen = openPassword(settings, "", "abcdef");
        assertEquals(SetPasswordActivity.class, screen.getClass());
        screen.findViewById(R.id.tv_save).performClick();
        await(screen::isFinishing);
        assertEquals("abcdef", session.me().password);

        views(settings).passwordRow.performClick();
        assertEquals(ChangePwdActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void fiveStarRatingOpensTheStorePage() {
        UserInformationActivity settings = openSettings(session.logIn("10001"));
        // The device has the Play Store.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getPackageName()))
                .setPackage("com.android.vending");
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "StoreActivity";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(store, storeApp);

        views(settings).rateRow.performClick();
        SessionSupport.idle();
        AppCommentDialog dialog = (AppCommentDialog) settings.getSupportFragmentManager().findFragmentByTag("comment");
        assertTrue(dialog.getDialog().isShowing());
        RecyclerView stars = (RecyclerView) dialog.binding.list;
        stars.measure(0, 0);
        stars.layout(0, 0, 1000, 200);
        stars.findViewHolderForAdapterPosition(4).itemView.performClick();
        ((TextView) dialog.binding.sure).performClick();
        SessionSupport.idle();

        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(store.getData(), opened.getData());
        assertEquals("com.android.vending", opened.getPackage());
        assertFalse(dialog.isAdded());
    }
}
