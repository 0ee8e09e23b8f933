/*
 * Records the outcome of a VipManager call in the VIP activity's popupState: failure writes -1 and
 * success writes the int that came with the result.
 */
package app.vip;

import com.cyletix.android.ui.vip.VipActivity;

import app.core.VipManager;

public class VipPayResultCallback implements VipManager.VipCallback {
    public final VipActivity activity;

    @Override
    public void onFailure3(Object obj) {
        this.activity.popupState = -1;
    }

    @Override
    public void onSuccess3(Object obj, int i) {
        this.activity.popupState = i;
    }

    public VipPayResultCallback(VipActivity vipActivity) {
        this.activity = vipActivity;
    }
}
