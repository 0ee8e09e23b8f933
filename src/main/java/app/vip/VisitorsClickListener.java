/*
 * Click handler for the visitors screen; the action passed at construction picks what a click
 * does.
 */
package app.vip;

import android.view.View;

import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.vip.VisitorsActivity;
import com.cyletix.android.ui.vip.VisitorsViewModel;

import app.analytics.AnalyticsReporter;

import java.util.Objects;

public final class VisitorsClickListener implements View.OnClickListener {
    public final int action;
    public final VisitorsActivity activity;

    public VisitorsClickListener(VisitorsActivity visitorsActivity, int i) {
        this.action = i;
        this.activity = visitorsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Action 0 sets visitor_Unlock as the pending analytics source before opening the VIP
            // screen, so the source is already in place when that screen starts.
            case 0:
                VisitorsActivity visitorsActivity = this.activity;
                Objects.requireNonNull(visitorsActivity);
                AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "visitor_Unlock";
                VipActivity.start(visitorsActivity.mContext);
                return;
            // Any other action retries: the page switches to state 3 and the view model loads the
            // visitors again.
            default:
                VisitorsActivity visitorsActivity2 = this.activity;
                visitorsActivity2.showPageState(3);
                ((VisitorsViewModel) visitorsActivity2.viewModel).loadVisitors();
                return;
        }
    }
}
