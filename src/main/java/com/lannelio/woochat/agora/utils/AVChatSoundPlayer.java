package com.lannelio.woochat.agora.utils;

import android.media.MediaPlayer;

import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;

import logging.AppLogger;

/**
 * Plays the call sounds: the ring loops until stopped, the others play once. One sound at a time;
 * playing a new one stops the last.
 */
public class AVChatSoundPlayer {
    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    public enum RingerTypeEnum {
        RING(R.raw.avchat_ring, true),
        NO_RESPONSE(R.raw.avchat_no_response, false),
        PEER_REJECT(R.raw.avchat_peer_reject, false);

        final int rawId;
        final boolean loop;

        RingerTypeEnum(int rawId, boolean loop) {
            this.rawId = rawId;
            this.loop = loop;
        }
    }

    private MediaPlayer player;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        try {
            player = MediaPlayer.create(WooApplication.appContext, type.rawId);
        } catch (RuntimeException e) {
            player = null;
        }
        if (player == null) {
            AppLogger.log("AVChatSoundPlayer", "cannot play " + type);
            return;
        }
        player.setLooping(type.loop);
        if (!type.loop) {
            MediaPlayer played = player;
            played.setOnCompletionListener(mp -> release(played));
        }
        player.start();
    }

    public synchronized void stop() {
        if (player != null) {
            MediaPlayer stopped = player;
            player = null;
            try {
                stopped.stop();
            } catch (IllegalStateException e) {
                // not started: releasing is enough
            }
            stopped.release();
        }
    }

    private synchronized void release(MediaPlayer played) {
        if (player == played) {
            player = null;
        }
        played.release();
    }
}
