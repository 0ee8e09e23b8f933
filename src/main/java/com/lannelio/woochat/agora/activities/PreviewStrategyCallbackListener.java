/*
 * Player state listener for the preview strategy screen. It holds the activity but has an empty
 * onStateChanged, so no player state change has any effect.
 */
package com.lannelio.woochat.agora.activities;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

public class PreviewStrategyCallbackListener implements GSYStateUiListener {
    public final PreviewVideoStrategyActivity activity;

    public PreviewStrategyCallbackListener(PreviewVideoStrategyActivity previewVideoStrategyActivity) {
        this.activity = previewVideoStrategyActivity;
    }

    @Override
    public void onStateChanged(int state) {
    }
}
