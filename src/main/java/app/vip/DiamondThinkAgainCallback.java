/*
 * Confirming the think-again dialog sets pendingSource to "payment_thinkagain" and then reports a
 * page event toward the diamond page; cancelling does nothing, and the activity argument is not
 * used.
 */
package app.vip;

import com.cyletix.android.ui.vip.DiamondActivity;
import app.analytics.AnalyticsReporter;
import app.dialog.ConfirmDialog;

public class DiamondThinkAgainCallback implements ConfirmDialog.ConfirmListener {

    public DiamondThinkAgainCallback(DiamondActivity activity) {
    }

    @Override
    public void onConfirm() {
        AnalyticsReporter reporter = AnalyticsReporter.SingletonHolder.INSTANCE;
        reporter.pendingSource = "payment_thinkagain";
        reporter.trackPageEvent("page_to_diamond", 0L, 0L);
    }

    @Override
    public void onCancel() {

    }
}
