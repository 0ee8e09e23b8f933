/*
 * Bridges Android's dialog cancel callback to a WebDialog: when the platform reports the dialog as
 * cancelled, onCancel calls cancel() on the WebDialog given at construction.
 */
package app.dispatch2;

import android.content.DialogInterface;

import com.facebook.internal.WebDialog;

import app.camera.ArrayPool;

/**
 * Cancels the {@link WebDialog} when its dialog is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final WebDialog dialog;

    public DialogCancelListener(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        WebDialog webDialog = this.dialog;
        ArrayPool.checkParameterNotNull(webDialog, "this$0");
        // The DialogInterface argument is ignored; only the stored WebDialog is acted on.
        webDialog.cancel();
    }
}
