/*
 * Single shared dialog button listener for the preview strategy screen. A click only reads a
 * static value and changes no state.
 */
package com.lannelio.woochat.agora.activities;

import android.content.DialogInterface;

public final class StrategyDialogNoOpListener implements DialogInterface.OnClickListener {
    public static final StrategyDialogNoOpListener INSTANCE = new StrategyDialogNoOpListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int value = PreviewVideoStrategyActivity.DEFAULT_VALUE;
    }
}
