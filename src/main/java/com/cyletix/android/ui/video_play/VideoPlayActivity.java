package com.cyletix.android.ui.video_play;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.VideoPlayAdapter;
import app.databinding.ActivityScanImageBinding;
import app.player.PlaybackTracker;
import app.viewmodel.BaseViewModel;

import com.cyletix.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lannelio.wooui.activity.WooActivity;
import com.lannelio.wooui.views.videoplayer.WooVideoPlayer;

import java.util.List;

public class VideoPlayActivity extends WooActivity<BaseViewModel, ActivityScanImageBinding> {

    public static final int DEFAULT_POSITION = 0;
    public VideoPlayAdapter adapter;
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
        adapter.setItems(list);
        adapter.playingPosition = position;
        binding.viewPager.setCurrentItem(position, false);

        binding.tvIndex.setText((position + 1) + "/" + adapter.getItemCount());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                StandardGSYVideoPlayer player = (WooVideoPlayer) adapter.findPlayerView(index, R.id.wvp_player);
                if (player != null) {
                    player.startPlayLogic();
                    currentVideoUrl = adapter.items.get(index);
                    binding.tvIndex.setText((index + 1) + "/" + adapter.getItemCount());
                }
            }
        });

        adapter.backClickCallback = new VideoPlayAdapter.BackClickCallback() {
        };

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

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
