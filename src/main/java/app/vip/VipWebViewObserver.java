/*
 * On every change, opens the observed URL in HtmlActivity and then posts StartCodaEvent on the
 * default EventBus, in that order.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.event.StartCodaEvent;
import org.greenrobot.eventbus.EventBus;

public class VipWebViewObserver implements Observer<String> {

    public final VipActivity activity;

    public VipWebViewObserver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String url) {
        HtmlActivity.open(activity.mContext, url);
        EventBus.getDefault().post(new StartCodaEvent());
    }
}
