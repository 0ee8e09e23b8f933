package com.cyletix.android.ui.userinfo;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.video_play.VideoPlayActivity;
import com.lannelio.wooui.ui.ScanImageActivity;
import com.lannelio.wooui.views.videoplayer.WooWithBackVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.SessionSupport;

/**
 * The image and video viewers as a VIP opens them from another user's profile (seeded user
 * s10001 has two photos and two videos).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {
    private SessionSupport session;
    private ItInfoActivity profile;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
        MainActivity main = session.logIn("10002");
        session.me().vipUntil = System.currentTimeMillis() + 86_400_000L;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ItInfoActivity.start(main, "s10001");
        profile = Robolectric.buildActivity(ItInfoActivity.class, nextStarted(main)).setup().get();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void photoOpensTheImageViewerAtThatPhoto() {
        await(() -> profile.vipAdapter.selectedPosition == 1 && profile.vipAdapter.getItemCount() == 2);
        profile.binding.photoList.scrollToPosition(1);
        await(() -> profile.binding.photoList.findViewHolderForAdapterPosition(1) != null);
        profile.binding.photoList.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = nextStarted(profile);
        assertEquals(ScanImageActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        List<String> urls = (List<String>) intent.getSerializableExtra("list");
        assertEquals(2, urls.size());
        assertTrue(urls.get(1), urls.get(1).endsWith("/media/photo_4.png"));
        ScanImageActivity viewer = Robolectric.buildActivity(ScanImageActivity.class, intent).setup().get();
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals(2, viewer.adapter.getItemCount());
        assertEquals("2/2", viewer.binding.pageIndicator.getText().toString());

        viewer.binding.viewPager.setCurrentItem(0, false);
        SessionSupport.idle();
        assertEquals("1/2", viewer.binding.pageIndicator.getText().toString());
    }

    @Test
    public void videoOpensTheVideoViewerPlayingThatVideo() {
        await(() -> profile.otherVideoAdapter.displayMode == 1
                && profile.binding.videoList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, profile.binding.videoList.getVisibility());
        profile.binding.videoList.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = nextStarted(profile);
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        VideoPlayActivity viewer = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals(2, viewer.adapter.getItemCount());
        assertEquals("1/2", viewer.binding.pageIndicator.getText().toString());
        await(() -> viewer.adapter.getViewByPosition(0, R.id.wvp_player) != null);
        WooWithBackVideoPlayer player = (WooWithBackVideoPlayer) viewer.adapter.getViewByPosition(0, R.id.wvp_player);
        await(() -> player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);

        // The player's own back button closes the viewer.
        player.getBackButton().performClick();
        assertTrue(viewer.isFinishing());
    }
}
