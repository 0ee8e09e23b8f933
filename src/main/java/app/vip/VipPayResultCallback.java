package app.vip;

import com.cyletix.android.ui.vip.VipActivity;

import app.core.VipManager;

public class VipPayResultCallback implements VipManager.VipCallback {
    public final VipActivity activity;

    @Override
    public void onFailure(Object obj) {
        this.activity.payStatus = -1;
    }

    @Override
    public void onSuccess(Object obj, int i) {
        this.activity.payStatus = i;
    }

    public VipPayResultCallback(VipActivity vipActivity) {
        this.activity = vipActivity;
    }
}
