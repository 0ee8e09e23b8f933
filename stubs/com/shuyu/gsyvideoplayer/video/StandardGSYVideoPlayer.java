// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): a player
// view with no picture and no built-in controls. It plays through the video manager the subclass
// gives and moves through the player states as the manager reports.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * Inflates getLayoutId() (when not 0) as its content. startPlayLogic() prepares the url of
 * setUp() and plays it once prepared; a tap, or touchDoubleUp, pauses and resumes.
 */
public abstract class StandardGSYVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    /** Set by touchSurfaceMoveFullLogic: whether a drag seeks, changes volume or brightness. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private String url;
    private boolean looping;
    private int state = CURRENT_STATE_NORMAL;
    private GSYStateUiListener stateUiListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        setOnClickListener(this);
        setOnTouchListener(this);
    }

    /** The controls layout; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /** The manager this view plays through. */
    public abstract GSYVideoViewBridge getGSYVideoManager();

    /** Sets the video; cacheWithPlay and title are kept by GSY and not used by the stand-in. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        this.stateUiListener = listener;
    }

    public int getCurrentState() {
        return state;
    }

    public void startPlayLogic() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(this);
        setState(CURRENT_STATE_PREPAREING);
        manager.prepare(url, looping);
    }

    @Override
    public void onPrepared() {
        if (state != CURRENT_STATE_PREPAREING) {
            return;
        }
        setState(CURRENT_STATE_PLAYING);
        getGSYVideoManager().start();
    }

    @Override
    public void onCompletion() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
            getGSYVideoManager().start();
        }
    }

    private void setState(int newState) {
        state = newState;
        switch (newState) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            default:
                changeUiToNormal();
                break;
        }
        if (stateUiListener != null) {
            stateUiListener.onStateChanged(newState);
        }
    }

    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    /** Not reached in the stand-in, which never buffers. */
    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    /** Not reached in the stand-in, whose engine never fails. */
    protected void changeUiToError() {
    }

    /** A full-screen drag: it seeks when mostly horizontal, else changes the volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX > absDeltaY;
        mChangeVolume = !mChangePosition;
        mBrightness = false;
    }

    /** A double tap pauses a playing video and resumes a paused one. */
    protected void touchDoubleUp(MotionEvent event) {
        if (state == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (state == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    /** Whether to ask before playing over mobile data; the stand-in never asks. */
    protected boolean isShowNetConfirm() {
        return true;
    }

    @Override
    public void onClick(View v) {
        touchDoubleUp(null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
