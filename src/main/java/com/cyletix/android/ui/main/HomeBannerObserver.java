/*
 * Fills the MsgBoxFragment's views from observed values, with kind deciding how each value is
 * read: kind 0 binds a user list to msgList, kind 1 binds VIP banner entries to the banner, and
 * any other kind treats the value as an unread count. Banner clicks go to a second instance
 * created with kind 3. On a click it tags the analytics source and then opens the VIP screen.
 */
package com.cyletix.android.ui.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woodata.entities.response.MsgVipBannerRe;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import app.adapter.VipBannerAdapter;
import app.adapter.ItemViewHolder;
import app.adapter.OnlineBannerAdapter;
import app.analytics.AnalyticsReporter;
import databinding.FragmentMsgBoxBinding;

import java.util.List;

public final class HomeBannerObserver implements Observer, OnBannerListener {

    public final int kind;

    public final MsgBoxFragment fragment;

    public HomeBannerObserver(MsgBoxFragment host, int kind) {
        this.kind = kind;
        fragment = host;
    }

    @Override
    public void onChanged(Object t) {
        switch (kind) {
            case 0: {
                List list = (List) t;
                OnlineBannerAdapter userAdapter = new OnlineBannerAdapter(fragment, list);
                ((FragmentMsgBoxBinding) fragment.binding).msgList.setAdapter(userAdapter);
                // The click callback is set on the same adapter object that was just bound, so it
                // takes effect on the list being shown.
                userAdapter.callback = new MsgBoxBannerCallback(fragment);
                return;
            }
            case 1: {
                List list = (List) t;
                BannerAdapter<MsgVipBannerRe, ItemViewHolder> adapter = new VipBannerAdapter(list);
                ((FragmentMsgBoxBinding) fragment.binding).banner.setAdapter(adapter);
                // Kind 3 is used here only as the click listener; if it were ever used as an
                // observer, it would run the unread-count default.
                adapter.setOnBannerListener(new HomeBannerObserver(fragment, 3));
                return;
            }
            default: {
                Integer count = (Integer) t;
                ((FragmentMsgBoxBinding) fragment.binding).unreadDot.setVisibility(count.intValue() > 0 ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The source is set before the activity starts.
        AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "chat_list_top";
        VipActivity.start(fragment.getContext());
    }
}
