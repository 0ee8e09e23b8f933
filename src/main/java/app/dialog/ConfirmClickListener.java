/*
 * Handles both buttons of a ConfirmDialog: kind 0 calls the listener's onConfirm and closes the
 * popup, and any other kind calls onCancel, closes the popup and finishes the dialog's activity.
 * The listener is optional; the popup closes either way.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialog popup;

    public ConfirmClickListener(ConfirmDialog popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConfirmDialog popup = this.popup;
                if (popup.listener != null) {
                    popup.listener.onConfirm();
                }
                popup.popupWindow.dismiss();
            }
            break;
            default: {
                ConfirmDialog popup = this.popup;
                if (popup.listener != null) {
                    popup.listener.onCancel();
                }
                popup.popupWindow.dismiss();
                popup.activity.finish();
            }
            break;
        }
    }
}
