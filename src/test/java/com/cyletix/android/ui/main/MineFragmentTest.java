package com.cyletix.android.ui.main;

import static com.cyletix.android.ui.main.MainTestSupport.await;
import static com.cyletix.android.ui.main.MainTestSupport.awaitStarted;
import static com.cyletix.android.ui.main.MainTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationActivity;
import com.cyletix.android.ui.userinfo.UploadAvatarActivity;
import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.vip.RecentVisitorsActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.vip.VisitorsActivity;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import app.ui.binding.MineBinding;
import ui.follow.FollowActivity;
import ui.follow.FollowFragment;

/** The Me tab's rows open the screens they name; the visitors row depends on the VIP status. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainTestSupport support;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        support = new MainTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private MineBinding openMeTab(boolean vip) {
        support.signIn(vip);
        main = support.startMain(new Intent());
        main.binding.bottomNav.setSelectedItemId(R.id.tab_mine);
        settle();
        return ((MineFragment) main.fragments.get(3)).binding;
    }

    /** Clicks the row and returns the class name of the screen it starts. */
    private String opens(View row) {
        row.performClick();
        return awaitStarted(main).getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        MineBinding rows = openMeTab(false);
        assertEquals(UserInformationActivity.class.getName(), opens(rows.llUser));
        assertEquals(UserInformationActivity.class.getName(), opens(rows.flSetting));
        assertEquals(VipActivity.class.getName(), opens(rows.llVip));
        assertEquals(DiamondActivity.class.getName(), opens(rows.llDiamond));
        assertEquals(UploadAvatarActivity.class.getName(), opens(rows.rlAvatar));
        assertEquals(VisitorsActivity.class.getName(), opens(rows.llVisitors));

        assertEquals(FollowActivity.class.getName(), opens(rows.llAttention));

        rows.llMsg.performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void followingListShowsWhomIFollowAndUnfollows() {
        Store.User me = support.signIn(false);
        Store.User other = support.server.store().users.values().iterator().next();
        me.following.add(other.userId);
        main = support.startMain(new Intent());
        main.binding.bottomNav.setSelectedItemId(R.id.tab_mine);
        settle();
        ((MineFragment) main.fragments.get(3)).binding.llAttention.performClick();
        FollowActivity screen = Robolectric.buildActivity(FollowActivity.class, awaitStarted(main)).setup().get();
        FollowFragment list = (FollowFragment) screen.getSupportFragmentManager().getFragments().get(0);
        await(() -> list.adapter.getData().size() == 1);
        assertEquals(other.nickname, list.adapter.getItem(0).nickname);

        list.binding.rvFollow.measure(0, 0);
        list.binding.rvFollow.layout(0, 0, 320, 480);
        list.binding.rvFollow.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_un_follow).performClick();
        await(() -> !list.adapter.getItem(0).followed);
        assertTrue(me.following.isEmpty());
    }

    @Test
    public void followingListThatFailsToLoadOffersARetry() throws Exception {
        MineBinding rows = openMeTab(false);
        // The list's request finds no server.
        support.server.stop();
        rows.llAttention.performClick();
        FollowActivity screen = Robolectric.buildActivity(FollowActivity.class, awaitStarted(main)).setup().get();
        FollowFragment list = (FollowFragment) screen.getSupportFragmentManager().getFragments().get(0);
        View retry = list.binding.llNetwork.getRoot();
        View loading = list.binding.llLoad.getRoot();
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility());

        support.server.start();
        retry.performClick();
        await(() -> retry.getVisibility() == View.GONE && loading.getVisibility() == View.GONE);
    }

    @Test
    public void vipVisitorsRowOpensRecentVisitors() {
        MineBinding rows = openMeTab(true);
        assertEquals(RecentVisitorsActivity.class.getName(), opens(rows.llVisitors));
    }

    @Test
    public void unreadMessagesShowTheNoticeWithTheirCount() {
        MineBinding rows = openMeTab(false);
        assertEquals(View.GONE, rows.llMsg.getVisibility());
        for (int i = 0; i < 3; i++) {
            LocalImServer.deliverMessage("im10002",
                    MessageBuilder.createTextMessage(support.me.user.imId, SessionTypeEnum.P2P, "hello " + i));
        }
        String notice = main.getString(R.string.mine_msg, "3");
        await(() -> notice.equals(rows.tvNewMsg.getText().toString()));
        assertEquals(View.VISIBLE, rows.llMsg.getVisibility());
    }
}
