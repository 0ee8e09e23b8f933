/*
 * Plays the default notification sound once and gives one one-second vibration for
 * incoming-message alerts, using a single lazily created shared instance. playRingtone keeps at
 * most one MediaPlayer and releases the previous one before it creates another. It ignores a
 * request while a sound is still playing, so rapid alerts don't overlap.
 */
package app.chat3;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

public class AlertPlayer {
    public static AlertPlayer instance;

    /**
     * This is read when the instance is constructed, so ContextHolder must already hold its
     * context before the first getInstance call.
     */
    public final Context context = ContextHolder.InstanceHolder.instance.context;

    public MediaPlayer player;
    public Vibrator vibrator;

    public static AlertPlayer getInstance() {
        if (instance == null) {
            synchronized (AlertPlayer.class) {
                if (instance == null) {
                    instance = new AlertPlayer();
                    return instance;
                }
            }
        }
        return instance;
    }

    public void playRingtone(boolean play) {
        try {
            if (player != null && player.isPlaying()) {
                return;
            }
            if (play) {
                Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
                // If no default notification sound is configured, the URI is null and nothing
                // plays.
                if (uri == null) {
                    return;
                }
                if (player != null) {
                    player.release();
                }
                player = MediaPlayer.create(context, uri);
                if (player == null) {
                    return;
                }

                player.setLooping(false);

                try {
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                player.start();
            }
        } catch (Exception e) {}
    }

    public void vibrate(boolean open) {
        if (open) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                // The pattern waits 0 ms and then vibrates for 1000 ms, and a repeat index of -1
                // plays it only once.
                long[] pattern = {0, 1000 };
                vibrator.vibrate(pattern, -1);
            }
        }
    }
}
