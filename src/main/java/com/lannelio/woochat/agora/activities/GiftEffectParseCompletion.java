package com.lannelio.woochat.agora.activities;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays a sent gift's decoded effect on the video call screen; an effect that does not decode is
 * skipped.
 */
public class GiftEffectParseCompletion implements SVGAParser.ParseCompletion {
    public final RtcVideoCallActivity activity;

    public GiftEffectParseCompletion(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        if (!activity.isDestroyed()) {
            RtcVideoCallActivity.playGiftEffect(activity, videoItem);
        }
    }

    @Override
    public void onError() {
    }
}
