/*
 * Launches payment for a created order. When jumpSDK is set, a Paytm transaction starts and
 * PaymentResultListener receives its result. Otherwise the payment URL opens in Chrome for
 * open-with mode 2, or in HtmlActivity for any other mode. StartCodaEvent is posted after
 * whichever launch ran.
 */
package app.vip;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.entities.response.CreateOrderV2Re;
import com.lannelio.woodata.event.StartCodaEvent;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;
import org.greenrobot.eventbus.EventBus;

public class CreateOrderV2Observer implements Observer<CreateOrderV2Re> {

    public final DiamondActivity activity;

    public CreateOrderV2Observer(DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CreateOrderV2Re result) {
        activity.hideLoading();
        if (result.jumpSDK) {
            // orderId + "" turns the id into the String that PaytmOrder takes; 123 is the request
            // code the transaction is started with.
            TransactionManager paymentLauncher = new TransactionManager(new PaytmOrder(result.orderId + "", result.mid,
                    result.txnToken, result.amount, result.callbackurl), new PaymentResultListener(CreateOrderV2Observer.this));
            paymentLauncher.startTransaction(activity, 123);
        } else {
            if (result.openWith == 2) {
                Uri uri = Uri.parse(result.paymentUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // NEW_TASK lets the activity start outside the current task. The explicit Chrome
                // class makes startActivity throw, rather than offer a chooser, when Chrome cannot
                // handle the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // Open in Chrome, fall back to the in-app web page
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    HtmlActivity.openPayment(activity.mContext, result.paymentUrl, result.goodsId, result.dollar,
                            result.deepLink);
                }
            } else {
                HtmlActivity.openPayment(activity.mContext, result.paymentUrl, result.goodsId, result.dollar,
                        result.deepLink);
            }
        }
        // This runs on both branches, so the event is posted even after a fallback to
        // HtmlActivity.
        EventBus.getDefault().post(new StartCodaEvent());
    }
}
