// Stand-in for GSYVideoPlayer's ExoPlayer engine (tv.danmaku.ijk.media.exo2.Exo2PlayerManager):
// decodes nothing. It reports prepared once a video is set, and a video that does not loop as
// completed as soon as it is started.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/** A media engine without media. */
public class Exo2PlayerManager implements IPlayerManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private boolean looping;
    private boolean prepared;

    @Override
    public void prepare(Context context, String url, boolean looping, boolean mute, Callback callback) {
        handler.removeCallbacksAndMessages(null);
        this.callback = callback;
        this.looping = looping;
        this.prepared = false;
        handler.post(() -> {
            prepared = true;
            callback.onPrepared();
        });
    }

    @Override
    public void start() {
        if (prepared && !looping) {
            Callback started = callback;
            handler.post(started::onCompletion);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void setMute(boolean mute) {
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        callback = null;
    }
}
