/*
 * Handles the diamond recharge popup that PopularFragment shows when a video call is refused for
 * lack of diamonds. Cancel does nothing, and confirm opens the diamond purchase page.
 */
package app.hot;

import com.cyletix.android.ui.vip.DiamondActivity;

import app.dialog.RechargePopup;

public class DiamondRechargeListener implements RechargePopup.RechargeCallback {

    public final PopularFragment fragment;

    public DiamondRechargeListener(PopularFragment popularFragment) {
        this.fragment = popularFragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        DiamondActivity.start(fragment.getActivity());
    }

}
