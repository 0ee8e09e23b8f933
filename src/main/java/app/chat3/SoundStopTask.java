/*
 * Stops and releases AlertPlayer's shared MediaPlayer and clears its reference, so the next
 * ringtone needs a new player; with no player set, it only logs.
 */
package app.chat3;

import android.media.MediaPlayer;
import android.util.Log;

public class SoundStopTask implements Runnable {
    public SoundStopTask(NotificationImageTarget notificationImageTarget) {
    }

    @Override
    public void run() {
        AlertPlayer player = AlertPlayer.getInstance();
        Log.d("NotificationSoundPlayer", "stop");
        MediaPlayer mediaPlayer = player.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            player.player.release();
            player.player = null;
        }
    }
}
