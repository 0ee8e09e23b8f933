/*
 * Writes the voice and video chat prices onto their labels from a list of AudioVideoRe entries.
 * Each cost is formatted through TextAppender with a new StringBuilder and an empty string
 * argument.
 */
package com.cyletix.android.ui.userinfo;

import androidx.lifecycle.Observer;

import app.adapter.TextAppender;

import com.lannelio.woodata.entities.response.AudioVideoRe;

import java.util.List;

public class PriceListObserver implements Observer {
    public final ItInfoActivity activity;

    public PriceListObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        List<AudioVideoRe> list = (List<AudioVideoRe>) value;
        for (AudioVideoRe audioVideoRe : list) {
            // Types are matched ignoring case, so "VoiceChat" and "voicechat" both fill
            // voicePrice; entries of any other type are skipped.
            if ("voiceChat".equalsIgnoreCase(audioVideoRe.type)) {
                TextAppender.appendAndShow(new StringBuilder(), audioVideoRe.cost, "", activity.binding.voicePrice);
            } else if ("videoChat".equalsIgnoreCase(audioVideoRe.type)) {
                TextAppender.appendAndShow(new StringBuilder(), audioVideoRe.cost, "", activity.binding.videoPrice);
            }
        }
    }
}
