package com.cyletix.android.ui.userinfo;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.Launcher;
import com.cyletix.android.R;
import com.cyletix.android.ui.main.IndexFragment;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.event.BlockEvent;
import com.lannelio.woodata.event.HelloEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.Store;
import app.core.VipManager;
import app.hot.PopularFragment;
import app.util.SessionSupport;

/**
 * Another user's profile, opened as the popular list opens it, against the replacement server:
 * what it shows, say hi and its daily limit, chat, block, the VIP gate on photos, score tags.
 */
@RunWith(RobolectricTestRunner.class)
public class ItInfoActivityTest {
    private SessionSupport session;
    private MainActivity main;
    /** Events the profile posted. */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        main = session.logIn("10001");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        session.stop();
    }

    @Subscribe
    public void onHello(HelloEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onBlock(BlockEvent event) {
        events.add(event);
    }

    private Store.User user(String userStringId) {
        for (Store.User u : session.server.store().users.values()) {
            if (u.userStringId.equals(userStringId)) {
                return u;
            }
        }
        throw new AssertionError(userStringId);
    }

    /** Opens the profile the way the popular list, the video feed and nearby do. */
    private ItInfoActivity open(String userStringId) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ItInfoActivity.start(main, userStringId);
        Intent intent = nextStarted(main);
        return Robolectric.buildActivity(ItInfoActivity.class, intent).setup().get();
    }

    private ItInfoActivity openLoaded(String userStringId) {
        ItInfoActivity profile = open(userStringId);
        await(() -> profile.userBean != null);
        return profile;
    }

    @Test
    public void popularListOpensTheProfileOfTheServersUser() {
        PopularFragment popular = (PopularFragment) ((IndexFragment) main.fragments.get(0)).fragments.get(0);
        await(() -> popular.popularObserver != null);
        int first = popular.popularObserver.getHeaderLayoutCount();
        RecyclerView list = popular.binding.recyclerView;
        await(() -> list.findViewHolderForAdapterPosition(first) != null);
        String userStringId = ((UserBean) popular.popularObserver.getData().get(0)).userStringId;
        Store.User shown = user(userStringId);

        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        Intent intent = nextStarted(main);
        assertEquals(ItInfoActivity.class.getName(), intent.getComponent().getClassName());
        ItInfoActivity profile = Robolectric.buildActivity(ItInfoActivity.class, intent).setup().get();
        await(() -> profile.userBean != null && profile.binding.videoPrice.getText().length() > 0);

        assertEquals(shown.nickname, profile.binding.tvNickname.getText().toString());
        assertEquals(String.valueOf(shown.userId), profile.binding.tvUserId.getText().toString());
        assertEquals(View.VISIBLE, profile.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, profile.binding.loadingLayout.getRoot().getVisibility());
        // An online user shows when they were last seen and a birthday that fits their age, not 1970.
        assertFalse(profile.binding.tvLastLogin.getText().toString().contains("1970"));
        Matcher birthday = Pattern.compile("(\\d{4})\\.\\d\\d\\.\\d\\d").matcher(profile.binding.tvBirthday.getText());
        assertTrue(birthday.find());
        int year = LocalDate.now().getYear() - shown.age;
        assertTrue(Math.abs(Integer.parseInt(birthday.group(1)) - year) <= 1);
        assertEquals(String.valueOf(Store.VIDEO_PRICE), profile.binding.videoPrice.getText().toString());
        assertEquals(String.valueOf(Store.VOICE_PRICE), profile.binding.voicePrice.getText().toString());
        // The server recorded the visit.
        assertTrue(shown.visitors.containsKey(session.me().userId));
    }

    @Test
    public void unknownUserShowsTheNetworkErrorView() {
        ItInfoActivity profile = open("s99999");
        await(() -> profile.binding.errorLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.binding.loadingLayout.getRoot().getVisibility());
        assertEquals(null, profile.userBean);
    }

    @Test
    public void sayHiGreetsOverImAndPostsHelloEvent() {
        ItInfoActivity profile = openLoaded("s10002");
        assertEquals(View.VISIBLE, profile.binding.sayHiView.getVisibility());

        profile.binding.sayHiView.performClick();
        await(() -> profile.binding.chatView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.binding.sayHiView.getVisibility());
        assertTrue(session.me().greeted.contains(10002L));
        assertEquals(1, events.size());
        assertEquals("s10002", ((HelloEvent) events.get(0)).userStringId);
        // The "hi" went to the user over IM.
        MsgService msg = NIMClient.getService(MsgService.class);
        await(() -> msg.queryRecentContact("im10002", SessionTypeEnum.P2P) != null);
        RecentContact contact = msg.queryRecentContact("im10002", SessionTypeEnum.P2P);
        assertEquals(profile.getString(R.string.hi), contact.getContent());
    }

    @Test
    public void sayHiOverTheDailyAllowanceOffersVip() {
        Store.User me = session.me();
        me.hiDay = LocalDate.now().toString();
        me.hiCount = Store.FREE_HI_PER_DAY;
        ItInfoActivity profile = openLoaded("s10002");

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        PopupWindow before = app.getLatestPopupWindow();
        profile.binding.sayHiView.performClick();
        await(() -> app.getLatestPopupWindow() != before);
        PopupWindow popup = app.getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(profile.getString(R.string.five_say_hello_to_recharge),
                ((TextView) popup.getContentView().findViewById(R.id.tv_recharge_content)).getText().toString());
        assertEquals(View.VISIBLE, profile.binding.sayHiView.getVisibility());
        assertTrue(events.isEmpty());

        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void chatOpensTheConversationWithAGreetedUser() {
        session.me().greeted.add(10003L);
        ItInfoActivity profile = openLoaded("s10003");
        assertEquals(View.VISIBLE, profile.binding.chatView.getVisibility());
        assertEquals(View.GONE, profile.binding.sayHiView.getVisibility());

        profile.binding.chatView.performClick();
        Intent chat = nextStarted(profile);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im10003", chat.getStringExtra("account"));
    }

    @Test
    public void blockPostsBlockEventAndCloses() {
        ItInfoActivity profile = openLoaded("s10002");

        profile.binding.menuView.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        await(profile::isFinishing);
        assertTrue(session.me().blocked.contains(10002L));
        assertEquals(1, events.size());
        assertEquals("s10002", ((BlockEvent) events.get(0)).userStringId);
        assertEquals(profile.getString(R.string.block_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosAndVideosAreLockedForANonVip() {
        VipManager.VipHolder.instance.vipState = -1;
        ItInfoActivity profile = openLoaded("s10002");
        RecyclerView photos = profile.binding.photoList;
        RecyclerView videos = profile.binding.videoList;
        await(() -> VipManager.VipHolder.instance.vipState == 0 && photos.findViewHolderForAdapterPosition(0) != null
                && videos.findViewHolderForAdapterPosition(0) != null);
        View photo = photos.findViewHolderForAdapterPosition(0).itemView;
        View video = videos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, photo.findViewById(R.id.ll_visible).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_visible).getVisibility());

        photo.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        video.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void scoreTagsShowTheUsersRatings() {
        user("s10002").tagCounts.put(1, 3);
        ItInfoActivity profile = openLoaded("s10002");
        await(() -> profile.adapter.getItemCount() == 1
                && profile.binding.tagList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, profile.binding.tagTitle.getVisibility());
        assertEquals(List.of("Friendly(3)"), Launcher.visibleTexts(profile.binding.tagList));
    }
}
