// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Device stand-in: there is no microphone. A recording lasts from startRecord to its end and
 * yields a file in the cache dir holding silence of that length at {@link #BYTES_PER_SECOND}.
 */
public class AudioRecorder {
    /** Nominal rate of the files written (16 kbit/s); AudioPlayer assumes the same. */
    private static final int BYTES_PER_SECOND = 2000;

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File file;
    private long startTime;
    private boolean recording;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                recording = false;
                callback.onRecordReachedMaxTime(maxDuration);
            }
        }
    };

    /** maxDuration in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        final File target = new File(dir, UUID.randomUUID() + ".aac");
        file = target;
        startTime = SystemClock.uptimeMillis();
        recording = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRecordReady();
                callback.onRecordStart(target, recordType);
            }
        });
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
    }

    /** Ends the recording: cancel drops it, otherwise it is kept and reported. */
    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(maxTimeReached);
        finish(cancel, SystemClock.uptimeMillis() - startTime);
    }

    /** After onRecordReachedMaxTime: keeps (isSuccess) or drops the recording; duration in seconds. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        if (!recording && file != null) {
            finish(!isSuccess, duration * 1000L);
        }
    }

    /** No microphone, so no sound level. */
    public int getCurrentRecordMaxAmplitude() {
        return 0;
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacksAndMessages(null);
        recording = false;
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    private void finish(boolean cancel, final long durationMs) {
        final File target = file;
        file = null;
        if (cancel) {
            target.delete();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onRecordCancel();
                }
            });
            return;
        }
        boolean written;
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(new byte[(int) (durationMs * BYTES_PER_SECOND / 1000)]);
            written = true;
        } catch (IOException e) {
            written = false;
        }
        final boolean ok = written;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onRecordSuccess(target, durationMs, recordType);
                } else {
                    callback.onRecordFail();
                }
            }
        });
    }
}
