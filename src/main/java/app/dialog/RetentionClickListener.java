/*
 * Handles the retention popup's buttons. Kind 0 opens a one-to-one chat with the user in the main
 * activity's blissRetention, when set, then closes the popup. Any other kind posts a
 * MoveTaskToBackRunnable on the main activity's handler to run after 200 ms, then closes the
 * popup. Both paths need the popup's callback to be a MainActivityListener, or the cast fails.
 */
package app.dialog;

import android.view.View;

import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.main.MainActivityListener;
import com.cyletix.android.ui.main.MoveTaskToBackRunnable;
import app.util3.DialogUtils;

public final class RetentionClickListener implements View.OnClickListener {
    public final int kind;
    public final RetentionPopup popup;

    public RetentionClickListener(RetentionPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RetentionPopup popup = this.popup;
                if (popup.callback != null) {
                    RetentionPopup.RetentionCallback callback = popup.callback;
                    // The empty RetentionCallback gives no access to the activity, so the cast to
                    // MainActivityListener supplies it.
                    MainActivity mainActivity = ((MainActivityListener) callback).mainActivity;
                    if (mainActivity.blissRetention != null) {
                        DialogUtils.openP2PChat(mainActivity, mainActivity.blissRetention.userDetail, null);
                    }
                }
                // Closed whether or not a chat was opened.
                popup.popupWindow.dismiss();
            }
            break;
            default: {
                RetentionPopup popup = this.popup;
                if (popup.callback != null) {
                    ((MainActivityListener) popup.callback).mainActivity.handler.postDelayed(new MoveTaskToBackRunnable(((MainActivityListener) popup.callback)), 200L);
                }
                popup.popupWindow.dismiss();
            }
            break;
        }
    }
}
