/*
 * On every dismissal of the guide popup, stops any animation running on its commit button.
 */
package app.dialog;

import android.widget.PopupWindow;

public class GuideDismissListener implements PopupWindow.OnDismissListener {
    public final RegisterGuidePopup popup;

    public GuideDismissListener(RegisterGuidePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.commitView.clearAnimation();
    }
}
