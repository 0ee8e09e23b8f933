package app.chat3;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * Plays one audio item at a time through an AudioPlayer. state is 0 while idle, 1 while a start
 * is scheduled (progressRunnable posted with a delay) and 2 once the player has started.
 *
 * @param <T> the kind of data the items come from
 */
public abstract class AudioController<T> {

    /** Told when an item is about to play and when it has ended. */
    public interface AudioControllerCallback {
        void onAudioControllerReady(DurationProvider info);

        void onEndPlay(DurationProvider info);
    }

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int state = 0;
    public AudioPlayer player;
    public DurationProvider playingInfo;
    public AudioControllerCallback callback;
    /** Caller's index of the item's view; savedPosition keeps it for a started item. */
    public int position;
    public int savedPosition;
    /** AudioManager stream the player uses: STREAM_VOICE_CALL in earphone mode, else STREAM_MUSIC. */
    public int audioStreamType = AudioManager.STREAM_MUSIC;

    /** Starts the current player once the scheduled delay has passed. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                player.start(audioStreamType);
            }
        }
    };

    public AudioController(Context context) {
        this.context = context;
    }

    /** True while an item is scheduled or playing. */
    public boolean isPlaying() {
        return player != null && (state == 1 || state == 2);
    }

    /** Earphone mode plays through the call stream (earpiece); it applies from the next start. */
    public void setEarphoneMode(boolean earphoneMode) {
        audioStreamType = earphoneMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    /** Drops the current player without stopping it; its later events are ignored. */
    public void release() {
        if (player != null) {
            player.setOnPlayListener(null);
            player = null;
        }
        state = 0;
    }

    /**
     * Listens to one player; events of a player that is no longer the current one are ignored.
     * An end (completion, interruption or error) releases the player and tells the callback.
     */
    public class PlayerListener implements OnPlayListener {
        public final AudioPlayer listenedPlayer;
        public final DurationProvider info;
        public AudioControllerCallback callback;

        public PlayerListener(AudioPlayer player, DurationProvider info) {
            this.listenedPlayer = player;
            this.info = info;
        }

        public boolean isCurrent() {
            return player == listenedPlayer;
        }

        @Override
        public void onPrepared() {
            if (isCurrent()) {
                state = 2;
            }
        }

        @Override
        public void onCompletion() {
            end();
        }

        @Override
        public void onInterrupt() {
            end();
        }

        @Override
        public void onError(String error) {
            end();
        }

        private void end() {
            if (!isCurrent()) {
                return;
            }
            release();
            if (callback != null) {
                callback.onEndPlay(info);
            }
        }
    }
}
