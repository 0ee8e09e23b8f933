package app.dialog;

import android.view.View;

/**
 * kind 0 confirms, any other value cancels; both dismiss the popup but leave the activity running.
 */
public final class RechargeClickListener implements View.OnClickListener {
    public final int kind;
    public final RechargePopup popup;

    public RechargeClickListener(RechargePopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RechargePopup popup = this.popup;
                // The callback runs before dismiss, so it still sees the popup as showing.
                if (popup.callback != null) {
                    popup.callback.onConfirm();
                }
                popup.popupWindow.dismiss();
            }
            break;
            default: {
                RechargePopup popup = this.popup;
                if (popup.callback != null) {
                    popup.callback.onCancel();
                }
                popup.popupWindow.dismiss();
            }
            break;
        }
    }
}
