package app.vip;

import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.event.StartCodaEvent;

import org.greenrobot.eventbus.EventBus;

import app.adapter.VipItemAdapter;
import app.listener.OnItemChildEventListener;

public final class VipEventListener implements Observer, OnItemChildEventListener {
    public final VipActivity activity;

    public VipEventListener(VipActivity vipActivity, int i) {
        this.activity = vipActivity;
    }

    @Override
    public void onItemChildEvent(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VipItemAdapter vipItemAdapter = this.activity.adapter;
        vipItemAdapter.selectedPosition = i;
        vipItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChanged(Object obj) {
        VipActivity vipActivity = this.activity;
        String str = (String) obj;
        int i = VipActivity.flag;
        HtmlActivity.start(vipActivity.context, str);
        EventBus.getDefault().post(new StartCodaEvent());
    }
}
