/*
 * Runs when a block request succeeds. It hides the loading indicator, posts a BlockEvent carrying
 * the blocked user's id on the default EventBus for other subscribers, shows a short confirmation
 * toast and finishes the profile screen.
 */
package com.cyletix.android.ui.userinfo;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.lannelio.woodata.event.BlockEvent;

import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;

public class BlockSuccessObserver implements Observer<Object> {
    public final ItInfoActivity activity;

    public BlockSuccessObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object unused) {
        activity.dismissLoading();
        EventBus.getDefault().post(new BlockEvent(activity.userId));
        ToastUtils.show(R.string.block_success, Toast.LENGTH_SHORT);
        activity.finish();
    }
}
