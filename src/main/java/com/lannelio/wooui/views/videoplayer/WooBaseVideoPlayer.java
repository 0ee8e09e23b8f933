/*
 * A GSYVideoPlayer-based view that loops by default, can clip itself to rounded corners and plays
 * through a video manager fetched for each view instance. getCurrentKey joins the context's string
 * with a random UUID made at construction, and getGSYVideoManager passes that key to
 * PlaybackTracker and binds the returned manager to the application context. setVideoUrl loads the
 * cover image, if there is one, before calling setUp.
 */
package com.lannelio.wooui.views.videoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.res2.StyleableRes;
import app.res2.ViewIdRes;

import java.util.UUID;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

import image.ImageLoader;
import app.player.PlaybackTracker;

public class WooBaseVideoPlayer extends StandardGSYVideoPlayer {

    public int       cornerRadius;
    public String    contextTag;
    public String    instanceId;
    public ImageView coverView;

    public WooBaseVideoPlayer(Context context) {
        super(context);
        // Only the attribute constructor looks up coverView; here it stays null, which setVideoUrl
        // checks for.
        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();
        setLooping(true);
    }

    public WooBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.WooVideoPlayer);
        // Corner radius in pixels; 0 when the attribute is absent, which turns off clipping in
        // dispatchDraw.
        cornerRadius = a.getDimensionPixelSize(StyleableRes.WooVideoPlayer_wvp_cornner, 0);
        a.recycle();

        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();

        coverView = findViewById(ViewIdRes.iv_cover);

        setLooping(true);
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //防止全屏滑动

        mChangePosition = false;
        // Reset after the superclass has classified the drag, so the drag never becomes a seek,
        // volume or brightness gesture.
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public boolean isShowNetConfirm() {
        // Returning false skips the mobile-network confirmation before playback starts.
        return false;
    }

    public String getCurrentKey() {
        // Example: contextTag "A" and instanceId "u1" give "A$u1"; the UUID keeps two players in
        // one context on separate keys.
        return contextTag + "$" + instanceId;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoBaseManager videoManager = PlaybackTracker.getOrCreate(getCurrentKey());
        // Runs on every lookup, so the manager is bound to the application context rather than to
        // the view's own context.
        videoManager.initContext(getContext().getApplicationContext());
        return videoManager;
    }

    public void setVideoUrl(String url, String coverUrl) {
        if (coverView != null) {
            ImageLoader.load(coverView, coverUrl, coverView);
        }
        setUp(url, true, "");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // A new path is built each frame from the measured size: radius 24 on a 300×200 view
            // clips all children to a 300×200 rectangle with 24px corners, which is why the clip
            // comes before super.dispatchDraw.
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }
}
