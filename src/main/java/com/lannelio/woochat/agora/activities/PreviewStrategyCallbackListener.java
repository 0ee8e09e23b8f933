package com.lannelio.woochat.agora.activities;

import media.StrategyCallback;

public class PreviewStrategyCallbackListener implements StrategyCallback {
    public final PreviewVideoStrategyActivity activity;

    public PreviewStrategyCallbackListener(PreviewVideoStrategyActivity previewVideoStrategyActivity) {
        this.activity = previewVideoStrategyActivity;
    }
}
