/*
 * On confirming the think-again dialog, sets payment_thinkagain as the pending analytics source
 * and then tracks a page_to_VIP page event with both numbers zero; cancelling does nothing.
 */
package app.vip;

import com.cyletix.android.ui.vip.VipActivity;

import app.analytics.AnalyticsReporter;
import app.dialog.ConfirmDialog;

public class PaymentThinkAgainListener implements ConfirmDialog.ConfirmListener {
    public PaymentThinkAgainListener(VipActivity vipActivity) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        AnalyticsReporter reporter = AnalyticsReporter.SingletonHolder.INSTANCE;
        reporter.pendingSource = "payment_thinkagain";
        reporter.trackPageEvent("page_to_VIP", 0L, 0L);
    }
}
