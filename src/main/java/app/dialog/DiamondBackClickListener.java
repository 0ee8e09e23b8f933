/*
 * Handles the two buttons of a DiamondBackPopup: kind 0 calls onConfirm and closes the popup, and
 * any other kind calls onCancel, closes the popup and finishes the popup's activity. A missing
 * callback only skips the notification.
 */
package app.dialog;

import android.view.View;

public final class DiamondBackClickListener implements View.OnClickListener {
    public final int kind;
    public final DiamondBackPopup popup;

    public DiamondBackClickListener(DiamondBackPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DiamondBackPopup popup = this.popup;
                if (popup.callback != null) {
                    popup.callback.onConfirm();
                }
                popup.popupWindow.dismiss();
            }
            break;
            default: {
                DiamondBackPopup popup = this.popup;
                if (popup.callback != null) {
                    popup.callback.onCancel();
                }
                popup.popupWindow.dismiss();
                popup.activity.finish();
            }
            break;
        }
    }
}
