package com.cyletix.android.ui.userinfo;

import app.adapter.OtherVideoAdapter;
import app.adapter.VipItemAdapter;
import app.core.VipManager;

/**
 * Applies the fetched VIP status to both media adapters, so locked or unlocked items redraw.
 */
public class PhotoAdapterCallback implements VipManager.VipCallback {

    public final OtherImageObserver activityHolder;

    public PhotoAdapterCallback(OtherImageObserver activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onSuccess3(Object data, int vipStatus) {
        VipItemAdapter vipAdapter = activityHolder.activity.vipAdapter;
        // The status is stored as the display mode (for item type 0 it lives in selectedPosition)
        // and every row redraws, since any item's look may change.
        vipAdapter.selectedPosition = vipStatus;
        vipAdapter.notifyDataSetChanged();
        OtherVideoAdapter otherVideoAdapter = activityHolder.activity.otherVideoAdapter;
        otherVideoAdapter.displayMode = vipStatus;
        otherVideoAdapter.notifyDataSetChanged();
    }

    /**
     * On failure the adapters keep their current display mode.
     */
    @Override
    public void onFailure3(Object errorData) {
    }
}
