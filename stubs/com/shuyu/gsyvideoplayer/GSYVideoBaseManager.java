// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoBaseManager): one media player
// engine and the player view listening to it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * A video manager: plays one video at a time on the engine createPlayerManager() gives, and
 * passes the engine's reports to its listener. init() must run before use.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge, IPlayerManager.Callback {
    protected IPlayerManager playerManager;
    protected Context context;
    protected boolean needMute;
    private GSYMediaPlayerListener listener;

    protected void init() {
        playerManager = createPlayerManager();
    }

    protected abstract IPlayerManager createPlayerManager();

    public void initContext(Context context) {
        this.context = context;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        playerManager.setMute(needMute);
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String url, boolean looping) {
        playerManager.prepare(context, url, looping, needMute, this);
    }

    @Override
    public void start() {
        playerManager.start();
    }

    @Override
    public void pause() {
        playerManager.pause();
    }

    @Override
    public void releaseMediaPlayer() {
        playerManager.release();
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.onCompletion();
        }
    }
}
