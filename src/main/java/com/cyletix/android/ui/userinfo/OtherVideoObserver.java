package com.cyletix.android.ui.userinfo;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lannelio.woodata.entities.response.OtherVideoRe;
import com.lannelio.woodata.entities.vmbean.OtherVideoWrapBean;

import java.util.List;

/**
 * Reveals the video section only for a non-empty list and makes the activity the adapter's
 * item click listener.
 */
public class OtherVideoObserver implements Observer {
    public final ItInfoActivity activity;

    public OtherVideoObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        OtherVideoWrapBean otherVideoWrapBean = (OtherVideoWrapBean) value;
        List<OtherVideoRe> list = otherVideoWrapBean.list;
        // With no videos the section stays hidden and no click listener is set.
        if (list == null || list.size() <= 0) {
            return;
        }
        activity.binding.videoTitle.setVisibility(View.VISIBLE);
        activity.binding.videoList.setVisibility(View.VISIBLE);
        activity.otherVideoAdapter.setList(otherVideoWrapBean.list);
        activity.otherVideoAdapter.setOnItemClickListener(activity);
    }
}
