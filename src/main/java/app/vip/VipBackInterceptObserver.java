/*
 * Stores the back-intercept response on the activity. When the confirm dialog and its message view
 * already exist, it also shows the retaining words there, rendered from HTML.
 */
package app.vip;

import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woodata.entities.response.BackInterceptRe;
import app.dialog.ConfirmDialog;

public class VipBackInterceptObserver implements Observer<BackInterceptRe> {

    public final VipActivity activity;

    public VipBackInterceptObserver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BackInterceptRe backInterceptRe) {
        // This is stored before the null checks, so the result is kept even when no dialog exists
        // yet.
        activity.backInterceptResult = backInterceptRe;
        ConfirmDialog confirmDialog = activity.confirmDialog;
        if(null != confirmDialog){
            TextView messageView = confirmDialog.messageView;
            if (messageView != null) {
                messageView.setText(Html.fromHtml(backInterceptRe.retainingWords));
            }
        }
    }
}
