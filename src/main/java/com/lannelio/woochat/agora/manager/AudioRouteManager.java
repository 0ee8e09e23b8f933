package com.lannelio.woochat.agora.manager;

import android.content.Context;
import android.media.AudioManager;

import com.cyletix.android.app.WooApplication;

/**
 * Puts the device's audio back on its default route around a call.
 */
public class AudioRouteManager {

    public static class Holder {
        public static final AudioRouteManager INSTANCE = new AudioRouteManager();
    }

    /** Normal audio mode with the speakerphone off. */
    public void reset() {
        AudioManager audioManager = (AudioManager) WooApplication.appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }
    }
}
