/*
 * Serves the VIP screen in two roles: as an item-click listener it marks the tapped goods position
 * as selected, and as an observer it opens each received URL in HtmlActivity and posts a
 * StartCodaEvent. The constructor's int is not stored, so the caller picks the role only by where
 * the instance is registered.
 */
package app.vip;

import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.event.StartCodaEvent;

import org.greenrobot.eventbus.EventBus;

import app.adapter.VipItemAdapter;

/**
 * Kind 1 selects the tapped goods item; kind 0 opens a payment page URL (tokenResult).
 */
public final class VipEventListener implements Observer, OnItemClickListener {
    public final VipActivity activity;

    public VipEventListener(VipActivity vipActivity, int i) {
        this.activity = vipActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        VipItemAdapter vipItemAdapter = this.activity.goodsAdapter;
        // notifyDataSetChanged redraws every row, so the previously selected row is cleared and
        // the new one is shown.
        vipItemAdapter.selectedPosition = i;
        vipItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChanged(Object obj) {
        VipActivity vipActivity = this.activity;
        String str = (String) obj;
        HtmlActivity.start(vipActivity.mContext, str);
        EventBus.getDefault().post(new StartCodaEvent());
    }
}
