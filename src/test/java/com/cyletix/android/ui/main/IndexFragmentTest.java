package com.cyletix.android.ui.main;

import static com.cyletix.android.ui.main.MainTestSupport.await;
import static com.cyletix.android.ui.main.MainTestSupport.awaitStarted;
import static com.cyletix.android.ui.main.MainTestSupport.nextStarted;
import static com.cyletix.android.ui.main.MainTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyletix.android.Launcher;
import com.cyletix.android.R;
import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.VideoBean;
import com.lannelio.woodata.entities.response.CountryRe;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.Store;
import app.hot.PopularFragment;
import app.ui.binding.PagerRefreshBinding;
import app.ui.binding.ProfileCardBinding;
import binding.HeadHotBinding;
import bindings.FragmentIndexBinding;

/**
 * The home tab: the popular list with refresh and load-more, batch say-hi, the video tab, the
 * country filter.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    private MainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MainTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private IndexFragment home(MainActivity main) {
        return (IndexFragment) main.fragments.get(0);
    }

    private PopularFragment popular(MainActivity main) {
        return (PopularFragment) home(main).fragments.get(0);
    }

    private static List<String> names(PopularFragment popular) {
        List<String> names = new ArrayList<>();
        for (Object user : popular.popularObserver.getData()) {
            names.add(((UserBean) user).nickname);
        }
        return names;
    }

    /** Opens the home tab's video feed. */
    private static VideoFragment videoTab(IndexFragment home) {
        ((FragmentIndexBinding) home.binding).tvIndexPrevalent.performClick();
        return (VideoFragment) home.fragments.get(1);
    }

    private static List<Integer> videoIds(VideoFragment video) {
        List<Integer> ids = new ArrayList<>();
        for (VideoBean bean : video.adapter.getData()) {
            ids.add(bean.videoId);
        }
        return ids;
    }

    /** Position in the country drawer of the country with this value. */
    private static int countryRow(IndexFragment home, String value) {
        List<?> rows = home.countryAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(((CountryRe) rows.get(i)).value)) {
                return i;
            }
        }
        throw new AssertionError("no country " + value);
    }

    /** The country drawer's list, laid out so that it binds its rows. */
    private static RecyclerView drawer(IndexFragment home) {
        RecyclerView list = ((FragmentIndexBinding) home.binding).rvCountry;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Taps the drawer row (the adapter's own row view) of the country. */
    private static void tapCountry(IndexFragment home, String value) {
        drawer(home).findViewHolderForAdapterPosition(countryRow(home, value)).itemView.performClick();
    }

    /** Adds hosts so that the popular list has more than one page of 20. */
    private void addHosts(int count) {
        Store store = support.server.store();
        for (int i = 0; i < count; i++) {
            Store.User host = new Store.User();
            host.userId = 30001 + i;
            host.userStringId = "s" + host.userId;
            host.imId = "im" + host.userId;
            host.nickname = "Host" + i;
            host.type = "2";
            host.gender = "2";
            host.country = "BR";
            host.online = true;
            store.users.put(host.userId, host);
        }
    }

    @Test
    public void popularListShowsTheServersUsersThenRefreshAndLoadMore() {
        addHosts(10);
        support.signIn(true);
        MainActivity main = support.startMain(new Intent());
        PopularFragment popular = popular(main);
        await(() -> popular.popularObserver.getData().size() == 20);
        assertTrue(names(popular).contains("Aanya"));

        popular.onLoadMore(popular.binding.refreshLayout);
        await(() -> popular.popularObserver.getData().size() == 22);
        assertEquals(3, popular.page);

        popular.onRefresh(popular.binding.refreshLayout);
        await(() -> popular.popularObserver.getData().size() == 20);
        assertEquals(2, popular.page);
    }

    @Test
    public void vipBatchSayHiGreetsTheBannerUsersOnceADay() {
        Store.User me = support.signIn(true);
        MainActivity main = support.startMain(new Intent());
        PopularFragment popular = popular(main);
        await(() -> popular.hotHeaderAdapter.getData().size() > 0);
        int banner = popular.hotHeaderAdapter.getData().size();
        ((HeadHotBinding) popular.hotHeaderBinding.headView).root.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> popular.hotHeaderAdapter.selected);
        assertEquals(banner, me.greeted.size());
    }

    @Test
    public void videoTabShowsTheVideoFeed() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        IndexFragment home = home(main);
        VideoFragment video = videoTab(home);
        settle();
        assertEquals(1, ((FragmentIndexBinding) home.binding).indexSvp.getCurrentItem());
        assertEquals(View.GONE, ((FragmentIndexBinding) home.binding).rlFilter.getVisibility());
        await(() -> video.adapter.getData().size() > 0);
        assertTrue(video.adapter.getData().get(0).videoUrl.endsWith("clip.avi"));
    }

    @Test
    public void blockingAUserFromTheFeedRemovesAllTheirVideosAndNoOther() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        VideoFragment video = videoTab(home(main));
        await(() -> video.adapter.getData().size() > 2);
        // The feed starts with Aanya's two videos.
        List<Integer> others = videoIds(video);
        assertEquals(List.of(100011, 100012), others.subList(0, 2));
        others.removeAll(List.of(100011, 100012));

        ViewPager2 pager = ((PagerRefreshBinding) video.binding).viewPager;
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        ((View) ProfileCardBinding.bind(page).reportPanel.sheIcon).performClick();
        await(() -> video.adapter.getData().size() <= others.size());
        settle();
        assertEquals(others, videoIds(video).subList(0, others.size()));
    }

    @Test
    public void comingBackToTheVideoTabResumesTheVideoInsteadOfStartingItAgain() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        IndexFragment home = home(main);
        // Popular is current, so the feed loads behind it and its first page waits to be shown.
        VideoFragment video = (VideoFragment) home.fragments.get(1);
        await(() -> video.adapter.getData().size() > 0);
        settle();
        videoTab(home);
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) video.adapter.getViewByPosition(0, R.id.wvp_player);
        await(() -> player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);

        ((FragmentIndexBinding) home.binding).tvFollow.performClick();
        settle();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        videoTab(home);
        // Resumed, not loaded again (which would pass through preparing).
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void nonVipTappingAnotherCountryGoesToVip() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        IndexFragment home = home(main);
        await(() -> home.countryAdapter.getData().size() > 1);
        assertEquals("IN", home.countryAdapter.extra);

        tapCountry(home, "PH");
        assertEquals(VipActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertEquals("IN", home.countryAdapter.extra);
    }

    @Test
    public void nonVipTappingOwnCountryDoesNothing() {
        support.signIn(false);
        MainActivity main = support.startMain(new Intent());
        IndexFragment home = home(main);
        await(() -> home.countryAdapter.getData().size() > 1);
        tapCountry(home, "IN");
        settle();
        assertNull(nextStarted(main));
    }

    @Test
    public void vipTappingACountryFiltersThePopularList() {
        support.signIn(true);
        MainActivity main = support.startMain(new Intent());
        IndexFragment home = home(main);
        PopularFragment popular = popular(main);
        await(() -> home.countryAdapter.getData().size() > 1 && popular.popularObserver.getData().size() > 1);
        assertEquals("", home.countryAdapter.extra);

        tapCountry(home, "PH");
        await(() -> names(popular).equals(List.of("Maria", "Jasmine")));
        assertEquals("PH", popular.country);
        assertEquals("PH", home.countryAdapter.extra);
        assertNull(nextStarted(main));
    }

    @Test
    public void countryDrawerShowsOneAllRow() {
        support.signIn(true);
        MainActivity main = support.startMain(new Intent());
        IndexFragment home = home(main);
        await(() -> home.countryAdapter.getData().size() > 1);
        assertEquals(1, Collections.frequency(Launcher.visibleTexts(drawer(home)), home.allLabel));
    }

    @Test
    public void countriesThatFailToLoadShowRetryWhichLoadsThem() {
        support.signIn(false);
        support.server.stop();
        MainActivity main = support.startMain(new Intent());
        IndexFragment home = home(main);
        FragmentIndexBinding views = (FragmentIndexBinding) home.binding;
        await(() -> views.llNetwork.second instanceof View && ((View) views.llNetwork.second).getVisibility() == View.VISIBLE);

        try {
            support.server.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ((View) views.llNetwork.second).performClick();
        await(() -> home.countryAdapter.getData().size() > 1);
        assertEquals(View.VISIBLE, views.lltIndex.getVisibility());
    }
}
