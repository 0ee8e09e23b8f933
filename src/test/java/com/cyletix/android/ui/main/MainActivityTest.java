package com.cyletix.android.ui.main;

import static com.cyletix.android.ui.main.MainTestSupport.await;
import static com.cyletix.android.ui.main.MainTestSupport.awaitStarted;
import static com.cyletix.android.ui.main.MainTestSupport.nextStarted;
import static com.cyletix.android.ui.main.MainTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import com.cyletix.android.Launcher;
import com.cyletix.android.R;
import com.cyletix.android.ui.welcome.WelcomeActivity;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import apiserver.Store;
import nearby.NearbyFragment;

/**
 * The main screen: its tabs, the retention popup on back, chats opened from notifications, and
 * the banner of a message that arrives while it is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MainTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void launcherWithSessionOpensMainWithItsFourTabs() throws Exception {
        support.signIn(false);
        Activity screen = Launcher.launch();
        assertEquals(MainActivity.class, screen.getClass());
        MainActivity main = (MainActivity) screen;
        Menu menu = main.binding.bottomNav.getMenu();
        assertEquals(4, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Nearby", menu.getItem(1).getTitle().toString());
        assertEquals("Messages", menu.getItem(2).getTitle().toString());
        assertEquals("Me", menu.getItem(3).getTitle().toString());
        assertTrue(main.fragments.get(0) instanceof IndexFragment);
        assertTrue(main.fragments.get(1) instanceof NearbyFragment);
        assertTrue(main.fragments.get(2) instanceof MsgBoxFragment);
        assertTrue(main.fragments.get(3) instanceof MineFragment);

        main.binding.bottomNav.setSelectedItemId(R.id.tab_mine);
        settle();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        assertTrue(main.fragments.get(3).isResumed());
        main.binding.viewPager.setCurrentItem(2);
        assertTrue(main.binding.bottomNav.getMenu().getItem(2).isChecked());
    }

    @Test
    public void backOffersTheRetainedUserAndGoChatOpensTheChat() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        main.onBackPressed();
        await(() -> main.retentionPopup.popupWindow.isShowing());
        String name = main.blissRetention.userDetail.nickname;
        assertEquals(name, main.retentionPopup.nameView.getText().toString());
        assertTrue(main.retentionPopup.contentView.getText().toString().contains(name));

        main.retentionPopup.goChatView.performClick();
        settle();
        assertFalse(main.retentionPopup.popupWindow.isShowing());
        Intent chat = nextStarted(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(main.blissRetention.userDetail.imId, chat.getStringExtra("account"));
    }

    @Test
    public void backWithNobodyToOfferShowsNoPopup() {
        support.signIn(false);
        for (Store.User user : support.server.store().users.values()) {
            user.online = false;
            user.lastSeen = 0;
        }
        MainActivity main = support.startMain(new Intent());
        main.onBackPressed();
        await(() -> main.retentionPending);
        assertFalse(main.retentionPopup.popupWindow.isShowing());
        assertNull(main.blissRetention);
    }

    @Test
    public void notificationForwardedByWelcomeOpensTheChat() {
        support.signIn(false);
        IMMessage message = MessageBuilder.createTextMessage("im10003", SessionTypeEnum.P2P, "hi");
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        Intent forwarded = followWelcome(new Intent().putExtra(MainActivity.EXTRA_NOTIFY_CONTENT, messages));
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());

        MainActivity main = support.startMain(forwarded);
        Intent chat = awaitStarted(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im10003", chat.getStringExtra("account"));
    }

    @Test
    public void notificationOfSeveralMessagesOpensOnlyTheMainScreen() {
        support.signIn(false);
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(MessageBuilder.createTextMessage("im10003", SessionTypeEnum.P2P, "hi"));
        messages.add(MessageBuilder.createTextMessage("im10004", SessionTypeEnum.P2P, "hi"));
        Intent forwarded = followWelcome(new Intent().putExtra(MainActivity.EXTRA_NOTIFY_CONTENT, messages));
        assertFalse(forwarded.hasExtra(MainActivity.EXTRA_NOTIFY_CONTENT));

        MainActivity main = support.startMain(forwarded);
        assertNull(nextStarted(main));
    }

    @Test
    public void messageArrivingOnTheMainScreenShowsABannerThatOpensTheChat() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        LocalImServer.deliverMessage("im10002",
                MessageBuilder.createTextMessage(support.me.user.imId, SessionTypeEnum.P2P, "are you there"));
        View content = main.findViewById(android.R.id.content);
        await(() -> content.findViewById(R.id.tv_notify_content) != null);
        assertTrue(MainTestSupport.shows(content.findViewById(R.id.ll_content), "Maria"));

        ((View) content.findViewById(R.id.ll_content).getParent()).performClick();
        Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra(MainActivity.EXTRA_NOTIFY_CONTENT));
    }

    /** Starts WelcomeActivity with the extras and returns the screen it starts. */
    private Intent followWelcome(Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        intent.putExtras(extras);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        return awaitStarted(welcome);
    }
}
