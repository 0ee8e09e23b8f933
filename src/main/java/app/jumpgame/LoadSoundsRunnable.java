/*
 * Loads the game's five sound effects into the shared player's SoundPool, twice each. The returned
 * sample IDs are stored under the same keys 1 to 5 in two maps. The second load gives every effect
 * an independent sample, so PlaySoundRunnable can alternate between copies when one effect
 * repeats. Keys are fixed here: 1 jump up, 2 jump down, 3 match success, 4 gold, 5 jump.
 */
package app.jumpgame;

import android.content.Context;

import app.res2.SoundRes;

public class LoadSoundsRunnable implements Runnable{
    public final SoundPlayer player;
    public final Context context;

    public LoadSoundsRunnable(SoundPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void run() {
        // load returns a sample ID at once while decoding continues in the background; the last
        // argument is the priority.
        int jumpUpSoundId = player.soundPool.load(context, SoundRes.jump_up,1);
        player.soundIds.put(1,jumpUpSoundId);
        int jumpDownSoundId = player.soundPool.load(context, SoundRes.jump_down,1);
        player.soundIds.put(2,jumpDownSoundId);
        int matchSuccessId = player.soundPool.load(context, SoundRes.match_success,1);
        player.soundIds.put(3,matchSuccessId);
        int getGoldSoundId = player.soundPool.load(context, SoundRes.get_gold,1);
        player.soundIds.put(4,getGoldSoundId);
        int jumpId = player.soundPool.load(context, SoundRes.jump,1);
        player.soundIds.put(5,jumpId);

        // The locals are reused for the second copies; each load call yields a new sample ID even
        // for the same resource.
        jumpUpSoundId = player.soundPool.load(context, SoundRes.jump_up,1);
        player.secondarySoundIds.put(1,jumpUpSoundId);
        jumpDownSoundId = player.soundPool.load(context, SoundRes.jump_down,1);
        player.secondarySoundIds.put(2,jumpDownSoundId);
        matchSuccessId = player.soundPool.load(context, SoundRes.match_success,1);
        player.secondarySoundIds.put(3,matchSuccessId);
        getGoldSoundId = player.soundPool.load(context, SoundRes.get_gold,1);
        player.secondarySoundIds.put(4,getGoldSoundId);
        jumpId = player.soundPool.load(context, SoundRes.jump,1);
        player.secondarySoundIds.put(5,jumpId);
    }
}
