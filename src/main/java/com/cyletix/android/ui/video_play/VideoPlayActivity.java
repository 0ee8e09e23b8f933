/*
 * Plays a list of videos in a ViewPager2, built from a "list" intent extra of URL strings and
 * opened at the "position" extra. Selecting a page starts that page's player, records its URL and
 * updates an "n/total" indicator. The recorded URL gates resuming in onResume and pausing in
 * onStop through PlaybackTracker, and onDestroy releases playback matching playerTag.
 */
package com.cyletix.android.ui.video_play;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.VideoPlayAdapter;
import com.lannelio.woochat.databinding.ActivityScanImageBinding;
import app.player.PlaybackTracker;
import p9.BaseViewModel;

import android.view.View;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.OtherVideoRe;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lannelio.wooui.activity.WooActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends WooActivity<BaseViewModel, ActivityScanImageBinding> {

    /**
     * Used when the intent has no "position" extra, opening the first video with the indicator at
     * "1/N".
     */
    public static final int DEFAULT_POSITION = 0;
    public VideoPlayAdapter adapter;
    /**
     * Stays null until a selected page has a bound player, so resume and pause are skipped before
     * that.
     */
    public String currentVideoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanImageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new VideoPlayAdapter();
        binding.viewPager.setAdapter(adapter);

        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        int position = getIntent().getIntExtra("position", DEFAULT_POSITION);
        // The extra holds the videos' URLs; the adapter takes them as videos.
        List<OtherVideoRe> videos = new ArrayList<>();
        for (String url : list) {
            OtherVideoRe video = new OtherVideoRe();
            video.videoUrl = url;
            videos.add(video);
        }
        adapter.setList(videos);
        // playingPosition is set before jumping to the page; false makes the jump immediate
        // instead of a smooth scroll.
        adapter.playingPosition = position;
        binding.viewPager.setCurrentItem(position, false);

        // The indicator is one-based: position 2 with five videos shows "3/5".
        binding.pageIndicator.setText((position + 1) + "/" + adapter.getItemCount());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // The player view can be null when that page is not yet bound; then the player,
                // the URL and the indicator all stay unchanged.
                StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) adapter.getViewByPosition(index, R.id.wvp_player);
                if (player != null) {
                    player.startPlayLogic();
                    currentVideoUrl = adapter.getData().get(index).videoUrl;
                    binding.pageIndicator.setText((index + 1) + "/" + adapter.getItemCount());
                }
            }
        });

        adapter.listener = new PlayerCallback(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlaybackTracker.releaseMatching(playerTag.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentVideoUrl != null) {
            // Resume goes by the current URL, while pause and release go by playerTag.
            PlaybackTracker.resume(currentVideoUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (currentVideoUrl != null) {
            PlaybackTracker.pauseMatching(playerTag.toString());
        }
    }

    /** The back button of a video closes the screen. */
    public void onBackClick(View view) {
        finish();
    }

    /** How the adapter's back buttons reach this screen. */
    public static class PlayerCallback implements VideoPlayAdapter.BackClickCallback {
        public final VideoPlayActivity activity;

        public PlayerCallback(VideoPlayActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
