package com.lannelio.wooui.views.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyletix.android.R;

/**
 * A WooVideoPlayer whose controls also hold a back button, for full-screen pages.
 */
public class WooWithBackVideoPlayer extends WooVideoPlayer {

    public WooWithBackVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.woo_control_video_back;
    }

    public ImageView getBackButton() {
        return findViewById(R.id.iv_back);
    }
}
