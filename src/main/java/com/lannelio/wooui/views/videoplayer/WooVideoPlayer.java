/*
 * A looping video view with its own control layout, a play icon shown only while paused,
 * rounded-corner clipping and a video manager fetched for each instance. Each changeUiTo… override
 * lets the superclass update the controls first and then sets playView: VISIBLE for the pause
 * state and GONE for every other state handled here. Taps on the video surface go to touchDoubleUp
 * instead of the normal click path. getGSYVideoManager obtains its manager from PlaybackTracker
 * under a key made of the context string plus a random UUID.
 */
package com.lannelio.wooui.views.videoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.res2.LayoutRes;
import app.res2.StyleableRes;
import app.res2.ViewIdRes;

import java.util.UUID;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import image.ImageLoader;
import app.player.PlaybackTracker;

public class WooVideoPlayer extends StandardGSYVideoPlayer {

    public int       cornerRadius;
    public String    contextTag;
    public String    instanceId;
    public ImageView playView;
    public ImageView coverView;

    public WooVideoPlayer(Context context) {
        super(context);
        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();
        // These lookups work because the superclass constructor has already inflated the layout
        // named by getLayoutId.
        playView = findViewById(ViewIdRes.iv_play);
        coverView = findViewById(ViewIdRes.iv_cover);
    }

    public WooVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.WooVideoPlayer);

        // Pixels; stays 0 when the attribute is absent, and 0 disables clipping in dispatchDraw.
        cornerRadius = a.getDimensionPixelSize(StyleableRes.WooVideoPlayer_wvp_cornner, 0);
        a.recycle();

        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();

        playView = findViewById(ViewIdRes.iv_play);
        coverView = findViewById(ViewIdRes.iv_cover);

        setLooping(true);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_play, because every changeUiTo… override here uses playView
        // without a null check.
        return LayoutRes.woo_control_video;
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Set after super so the icon state chosen here overrides whatever the superclass did to
        // the controls.
        playView.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        playView.setVisibility(View.GONE);
    }

    public void changeUiToNormal() {
        super.changeUiToNormal();
        playView.setVisibility(View.GONE);
    }

    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        playView.setVisibility(View.GONE);
    }

    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        playView.setVisibility(View.GONE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // The pause state is the only one in which the play icon is shown.
        playView.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        playView.setVisibility(View.GONE);
    }


    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //防止全屏滑动

        mChangePosition = false;
        // Reset after super has classified the drag, so a full-screen drag cannot seek or change
        // volume or brightness.
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public void onClick(View v) {
        // a single tap on the surface toggles playback like a double tap
        if (v.getId() == ViewIdRes.surface_container) {
            super.touchDoubleUp(null);
        } else {
            // Clicks on any other view keep the superclass behaviour.
            super.onClick(v);
        }
    }

    @Override
    public boolean isShowNetConfirm() {
        // Returning false skips the mobile-network confirmation before playback.
        return false;
    }

    public String getCurrentKey() {
        // Example: contextTag "A" and instanceId "u1" give "A$u1", a key unique to this instance.
        return contextTag + "$" + instanceId;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoBaseManager videoManager = PlaybackTracker.getOrCreate(getCurrentKey());
        // Rebound to the application context on every lookup.
        videoManager.initContext(getContext().getApplicationContext());
        return videoManager;
    }

    public void setVideoUrl(String url, String coverUrl) {
        // coverView is used without a null check, so iv_cover must exist in the layout.
        ImageLoader.load(coverView, coverUrl, coverView);
        setUp(url, true, "");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                cornerRadius, cornerRadius, Path.Direction.CW);
            // Clipped before the children draw so they stay inside the rounded rectangle; a radius
            // of 0 skips this.
            canvas.clipPath(path);
        }

        super.dispatchDraw(canvas);
    }
}
