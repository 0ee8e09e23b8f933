/*
 * Opens each payment URL it receives in an HtmlActivity started from the diamond activity's
 * context, then posts a StartCodaEvent on the default EventBus to tell its subscribers.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.event.StartCodaEvent;

import org.greenrobot.eventbus.EventBus;

public class DiamondPaymentUrlObserver implements Observer<String> {
    public final DiamondActivity activity;

    public DiamondPaymentUrlObserver(DiamondActivity diamondActivity) {
        this.activity = diamondActivity;
    }

    @Override
    public final void onChanged(String str) {
        HtmlActivity.start(this.activity.mContext, str);
        EventBus.getDefault().post(new StartCodaEvent());
    }
}
