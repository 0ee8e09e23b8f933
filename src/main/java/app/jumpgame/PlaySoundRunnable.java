/*
 * Plays one effect by its key 1 to 5 on the player's executor thread. It stops whatever stream the
 * player last started, so only one effect sounds at a time.
 */
package app.jumpgame;

import android.util.Log;

public class PlaySoundRunnable implements Runnable{
    public final SoundPlayer player;
    public final int soundIndex;

    public PlaySoundRunnable(SoundPlayer player,int soundIndex) {
        this.player = player;
        this.soundIndex = soundIndex;
    }

    @Override
    public void run() {
        Integer soundId = player.soundIds.get(soundIndex);
        int secondarySoundId = player.secondarySoundIds.get(soundIndex);
        int playSoundId=soundId;
        // the same sound played again uses its second loaded copy
        if(player.currentSoundId!=-1 && player.currentSoundId ==soundId){
            playSoundId = secondarySoundId;
        }
        if(player.currentStreamId!=-1) {
            player.soundPool.stop(player.currentStreamId);
        }
        // After the two volumes come priority 1, no loop and normal playback rate.
        player.currentStreamId = player.soundPool.play(playSoundId,10,10,1,0,1);
        player.currentSoundId = playSoundId;
        Log.e("mSoundPool",""+player.currentStreamId);
    }
}
