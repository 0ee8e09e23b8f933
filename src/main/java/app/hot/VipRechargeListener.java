/*
 * Handles the greeting recharge popup. Cancel does nothing, and confirm records hot_hi as the
 * pending analytics source and then opens the VIP page.
 */
package app.hot;

import com.cyletix.android.ui.vip.VipActivity;

import app.analytics.AnalyticsReporter;
import app.dialog.RechargePopup;

public class VipRechargeListener implements RechargePopup.RechargeCallback {

    public final PopularFragment fragment;

    public VipRechargeListener(PopularFragment popularFragment) {
        this.fragment = popularFragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // The source is set before the VIP page starts, so it is already in place when that page
        // opens.
        AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "hot_hi";

        VipActivity.start(fragment.getActivity());
    }
}
