/*
 * Single shared dialog button listener for the strategy video screen. A click only reads a static
 * value of that activity and changes no state.
 */
package com.lannelio.woochat.agora.activities;

import android.content.DialogInterface;

public final class VideoStrategyDialogClickListener implements DialogInterface.OnClickListener {
    public static final VideoStrategyDialogClickListener INSTANCE = new VideoStrategyDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int state = VideoStrategyActivity.DEFAULT_STATE;
    }
}
