/*
 * Handles taps in a RegisterGuidePopup: kind 0 only closes the popup, and any other kind shows a
 * short toast from StringIds.one_click_suc before closing it.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import app.res2.StringIds;
import toast.ToastUtils;

public final class GuideClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterGuidePopup popup;

    public GuideClickListener(RegisterGuidePopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                popup.popupWindow.dismiss();
                break;
            default: {
                RegisterGuidePopup popup = this.popup;
                ToastUtils.show(StringIds.one_click_suc, Toast.LENGTH_SHORT);
                popup.popupWindow.dismiss();
            }
            break;
        }
    }
}
