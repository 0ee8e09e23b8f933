/*
 * Process-wide holder of the sound pool, the two key-to-sample maps and the last played stream and
 * sample. The nested holder class creates the single instance when it is first accessed. playSound
 * queues a PlaySoundRunnable on a single worker thread and does nothing while soundPool is null.
 */
package app.jumpgame;

import android.media.SoundPool;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundPlayer {


    public SoundPool soundPool;
    public ExecutorService executor;
    public HashMap<Integer,Integer> soundIds;
    public HashMap<Integer,Integer> secondarySoundIds;

    /**
     * -1 means nothing has played yet; PlaySoundRunnable checks it before stopping a stream or
     * comparing samples.
     */
    public int currentStreamId = -1;
    public int currentSoundId = -1;

    private SoundPlayer() {
    }

    public static  class InstanceHolder{
        public static final SoundPlayer INSTANCE = new SoundPlayer();
    }


    public void playSound(int index){
        if(soundPool!=null) {
            if(executor==null || executor.isShutdown()){
                // One executor is kept and reused, so requests run one at a time, in order.
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(new PlaySoundRunnable(this,index));
        }
    }

}
