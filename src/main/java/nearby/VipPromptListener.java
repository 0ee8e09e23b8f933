/*
 * Handles the recharge popup's buttons for greeting: cancel does nothing, while confirm records
 * "nearby_hi" as the pending analytics source and then opens VipActivity from the fragment's
 * activity.
 */
package nearby;

import app.analytics.AnalyticsReporter;
import app.dialog.RechargePopup;

import com.cyletix.android.ui.vip.VipActivity;

//重写充值操作回调
public class VipPromptListener implements RechargePopup.RechargeCallback {
    public final NearbyFragment fragment;

    public VipPromptListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "nearby_hi";
        VipActivity.start(fragment.getActivity());
    }
}
