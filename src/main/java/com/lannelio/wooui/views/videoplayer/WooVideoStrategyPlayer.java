/*
 * A looping video view that ignores all touches on itself, can be muted, clips itself to rounded
 * corners and uses a video manager fetched for each instance. onTouch consumes every event, so the
 * superclass gesture handling for that listener never runs. Each time getGSYVideoManager fetches
 * the manager, under a key built from the context string and a random UUID, it rebinds the manager
 * to the application context and pushes the muted flag set by setMute. The changeUiTo… overrides
 * only delegate to the superclass.
 */
package com.lannelio.wooui.views.videoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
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

public class WooVideoStrategyPlayer extends StandardGSYVideoPlayer {

    public int              cornerRadius;
    public String           contextTag;
    public String           instanceId;
    public ImageView        coverView;
    /**
     * Read only in getGSYVideoManager; false lets sound play.
     */
    public boolean muted = false;


    public WooVideoStrategyPlayer(Context context) {
        super(context);
        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();
        // Found in the layout from getLayoutId; setVideoUrl uses it without a null check.
        coverView = findViewById(ViewIdRes.iv_cover);
        setLooping(true);
    }

    public WooVideoStrategyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.WooVideoPlayer);

        // Pixels, 0 when absent; 0 leaves the view unclipped.
        cornerRadius = a.getDimensionPixelSize(StyleableRes.WooVideoPlayer_wvp_cornner, 0);
        a.recycle();

        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();

        coverView = findViewById(ViewIdRes.iv_cover);

        setLooping(true);
    }

    @Override
    public int getLayoutId() {
        // Both constructors look up iv_cover in this layout.
        return LayoutRes.woo_control_video_strategy;
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //防止全屏滑动

        mChangePosition = false;
        // Reset after super runs so a full-screen drag cannot seek or change volume or brightness.
        mChangeVolume = false;
        mBrightness = false;
    }

    // consume every touch so no player gestures are handled
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public String getCurrentKey() {
        // Example: contextTag "A" and instanceId "u1" give "A$u1".
        return contextTag + "$" + instanceId;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoBaseManager videoManager = PlaybackTracker.getOrCreate(getCurrentKey());
        videoManager.initContext(getContext().getApplicationContext());
        // setMute only stores the flag, so a change reaches the manager on the next call to this
        // method, not immediately.
        videoManager.setNeedMute(muted);
        return videoManager;
    }

    public void setMute(boolean isMute) {
        muted = isMute;
    }

    public void setVideoUrl(String url, String coverUrl) {
        ImageLoader.load(coverView, coverUrl, coverView);
        setUp(url, true, "");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                cornerRadius, cornerRadius, Path.Direction.CW);
            // Clipped before children draw; for example, radius 24 rounds all four corners by
            // 24px.
            canvas.clipPath(path);
        }

        super.dispatchDraw(canvas);
    }
}
