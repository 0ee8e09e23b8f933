package com.cyletix.android.ui.main;

import static com.cyletix.android.ui.main.MainTestSupport.await;
import static com.cyletix.android.ui.main.MainTestSupport.settle;
import static com.cyletix.android.ui.main.MainTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.Store;
import databinding.FragmentMsgBoxBinding;

/** The message tab: recent chats from the IM stand-in with the server's users, delete, VIP banner. */
@RunWith(RobolectricTestRunner.class)
public class MsgBoxFragmentTest {
    private MainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MainTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** Opens the message tab and returns its recent chats fragment. */
    private app.chat2.MsgBoxFragment openMessageTab(MainActivity main) {
        main.binding.bottomNav.setSelectedItemId(R.id.tab_message);
        settle();
        MsgBoxFragment tab = (MsgBoxFragment) main.fragments.get(2);
        return (app.chat2.MsgBoxFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_contacts);
    }

    private void deliverHi(String fromImId) {
        LocalImServer.deliverMessage(fromImId,
                MessageBuilder.createTextMessage(support.me.user.imId, SessionTypeEnum.P2P, "hello there"));
    }

    /** Lays the view out at phone size so its lists bind their rows. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static View row(app.chat2.MsgBoxFragment contacts, int position) {
        layOut(contacts.binding.rvContacts);
        return contacts.binding.rvContacts.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void teamMessagesRowOpensTheTeamMessages() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        openMessageTab(main);
        main.fragments.get(2).getView().findViewById(R.id.tv_team_msg).performClick();
        assertEquals("com.cyletix.android.TeamMessageActivity", MainTestSupport.nextStarted(main).getAction());
    }

    @Test
    public void deliveredMessageListsTheChatWithItsUserAndTapOpensIt() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        app.chat2.MsgBoxFragment contacts = openMessageTab(main);
        assertEquals(0, contacts.adapter.getItemCount());

        deliverHi("im10002");
        await(() -> contacts.adapter.getItemCount() == 1);
        View row = row(contacts, 0);
        assertTrue(shows(row, "Maria"));
        assertTrue(shows(row, "hello there"));
        assertTrue(shows(row, "1"));
        assertEquals(1, MsgBoxFragment.unreadCount);
        MsgBoxFragment tab = (MsgBoxFragment) main.fragments.get(2);
        assertEquals(View.VISIBLE, ((FragmentMsgBoxBinding) tab.binding).unreadDot.getVisibility());

        row.performClick();
        settle();
        Intent chat = MainTestSupport.nextStarted(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im10002", chat.getStringExtra("account"));
    }

    @Test
    public void chatWithAUserTheServerDoesNotKnowIsLeftOut() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        app.chat2.MsgBoxFragment contacts = openMessageTab(main);
        deliverHi("im_unknown");
        deliverHi("im10003");
        await(() -> contacts.adapter.getItemCount() == 1);
        settle();
        assertEquals(1, contacts.adapter.getItemCount());
        assertTrue(shows(row(contacts, 0), "Putri"));
    }

    @Test
    public void longPressAndConfirmDeletesTheChat() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        app.chat2.MsgBoxFragment contacts = openMessageTab(main);
        deliverHi("im10004");
        await(() -> contacts.adapter.getItemCount() == 1);

        row(contacts, 0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_confirm_ok).performClick();
        settle();
        assertFalse(popup.isShowing());
        assertEquals(0, contacts.adapter.getItemCount());
        assertNull(NIMClient.getService(MsgService.class).queryRecentContact("im10004", SessionTypeEnum.P2P));
    }

    @Test
    public void nonVipSeesTheVipBannerWhichOpensVip() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        openMessageTab(main);
        FragmentMsgBoxBinding views = (FragmentMsgBoxBinding) ((MsgBoxFragment) main.fragments.get(2)).binding;
        await(() -> views.banner.getAdapter() != null);
        assertEquals(View.VISIBLE, views.banner.getVisibility());
        assertEquals(View.GONE, views.msgList.getVisibility());

        layOut(views.getRoot());
        RecyclerView pages = (RecyclerView) views.banner.getViewPager2().getChildAt(0);
        layOut(pages);
        pages.getChildAt(0).performClick();
        Intent vip = MainTestSupport.nextStarted(main);
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void vipSeesTheUsersTheyGreetedAndCanChatWithThem() {
        Store.User me = support.signIn(true);
        me.contacts.put(10005L, System.currentTimeMillis());
        MainActivity main = support.startMain(new Intent());
        openMessageTab(main);
        FragmentMsgBoxBinding views = (FragmentMsgBoxBinding) ((MsgBoxFragment) main.fragments.get(2)).binding;
        await(() -> views.msgList.getAdapter() != null);
        assertEquals(View.VISIBLE, views.msgList.getVisibility());
        assertEquals(View.GONE, views.banner.getVisibility());

        layOut(views.getRoot());
        RecyclerView pages = (RecyclerView) views.msgList.getViewPager2().getChildAt(0);
        layOut(pages);
        View page = pages.getChildAt(0);
        String name = ((android.widget.TextView) page.findViewById(R.id.tv_name)).getText().toString();
        assertEquals(support.server.store().users.get(10005L).nickname, name);
        page.findViewById(R.id.iv_msg).performClick();
        Intent chat = MainTestSupport.nextStarted(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im10005", chat.getStringExtra("account"));
    }
}
