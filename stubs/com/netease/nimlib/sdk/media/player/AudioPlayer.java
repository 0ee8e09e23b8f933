// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Device stand-in: there is no speaker. Playing a file takes as long as its size stands for at
 * AudioRecorder's rate, then completes.
 */
public class AudioPlayer {
    /** AudioRecorder's nominal rate (16 kbit/s). */
    private static final int BYTES_PER_SECOND = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private OnPlayListener listener;
    private boolean playing;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            if (listener != null) {
                listener.onCompletion();
            }
        }
    };

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** audioStreamType is an AudioManager stream; it makes no difference here. */
    public void start(int audioStreamType) {
        handler.removeCallbacks(completion);
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            playing = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError("no audio file: " + path);
                    }
                }
            });
            return;
        }
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        handler.postDelayed(completion, file.length() * 1000L / BYTES_PER_SECOND);
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(completion);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterrupt();
                }
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }
}
