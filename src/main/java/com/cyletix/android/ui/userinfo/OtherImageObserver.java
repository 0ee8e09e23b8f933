/*
 * Shows the photo section when another user's image list arrives and fills the activity's VIP item
 * adapter. It then asks VipManager for the current VIP status. PhotoAdapterCallback, holding this
 * observer, uses that status to set the display mode of both the photo and video adapters.
 */
package com.cyletix.android.ui.userinfo;

import android.view.View;

import androidx.lifecycle.Observer;

import app.core.VipManager;

import com.lannelio.woodata.entities.response.OtherImageRe;
import com.lannelio.woodata.entities.vmbean.OtherImageWrapBean;

import java.util.List;

public class OtherImageObserver implements Observer {
    public final ItInfoActivity activity;

    public OtherImageObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        OtherImageWrapBean otherImageWrapBean = (OtherImageWrapBean) value;
        List<OtherImageRe> list = otherImageWrapBean.list;
        // A null or empty list leaves the photo title and list hidden and skips the VIP status
        // request.
        if (list == null || list.size() <= 0) {
            return;
        }
        activity.binding.photoTitle.setVisibility(View.VISIBLE);
        activity.binding.photoList.setVisibility(View.VISIBLE);
        activity.vipAdapter.setList(otherImageWrapBean.list);
        // The activity's toString() is passed as the first argument, and the callback reaches the
        // adapters through this observer's activity field.
        VipManager.VipHolder.instance.requestVipStatus(activity.toString(), new PhotoAdapterCallback(this));
    }
}
