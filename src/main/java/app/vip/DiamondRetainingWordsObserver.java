/*
 * Stores the latest back-intercept data on the diamond activity and, if the back popup already
 * exists and has a title view, shows the retaining words there, rendered from HTML.
 */
package app.vip;

import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.lannelio.woodata.entities.response.BackInterceptRe;

import app.dialog.DiamondBackPopup;

public class DiamondRetainingWordsObserver implements Observer<BackInterceptRe> {
    public final DiamondActivity activity;

    public DiamondRetainingWordsObserver(DiamondActivity diamondActivity) {
        this.activity = diamondActivity;
    }

    @Override
    public final void onChanged(BackInterceptRe backInterceptRe) {
        DiamondActivity diamondActivity = this.activity;
        // Stored first, so the data is kept even when no popup exists yet to show it.
        diamondActivity.backIntercept = backInterceptRe;
        DiamondBackPopup diamondBackPopup = diamondActivity.backPopup;
        if (diamondBackPopup != null) {
            String str = backInterceptRe.retainingWords;
            TextView textView = diamondBackPopup.titleView;
            if (textView != null) {
                textView.setText(Html.fromHtml(str));
            }
        }
    }
}
