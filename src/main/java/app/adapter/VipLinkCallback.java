/*
 * Handles link taps in system messages. Only the url "vip", in any letter case, records
 * "system_vip" as the pending analytics source and then opens the VIP screen. Every other url is
 * ignored.
 */
package app.adapter;

import app.analytics.AnalyticsReporter;
import app.util.HtmlUtils;

import com.cyletix.android.ui.vip.VipActivity;

/**
 * VIP 链接回调
 */
public class VipLinkCallback implements HtmlUtils.LinkCallback {
    public final SystemMsgAdapter adapter;
    
    public VipLinkCallback(SystemMsgAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onLinkClick(String url) {
        if ("vip".equalsIgnoreCase(url)) {
            AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "system_vip";
            VipActivity.start(adapter.getContext());
        }
    }
}
