/*
 * Acts on a created order: it hides the loading indicator, starts the payment either in the Paytm
 * SDK or on a payment page, and then always posts a StartCodaEvent.
 */
package app.vip;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.lannelio.woodata.entities.response.CreateOrderV2Re;
import com.lannelio.woodata.event.StartCodaEvent;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;


public class VipCreateOrderObserver implements Observer<CreateOrderV2Re> {
    public final VipActivity activity;

    public VipCreateOrderObserver(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void onChanged(CreateOrderV2Re createOrderV2Re) {
        this.activity.hideLoading();
        if (createOrderV2Re.jumpSDK) {
            // jumpSDK orders carry the Paytm fields; the transaction is started from the activity
            // with request code 123, and its result goes to VipPaymentResultListener.
            PaytmOrder params = new PaytmOrder(String.valueOf(createOrderV2Re.orderId), createOrderV2Re.mid, createOrderV2Re.txnToken, createOrderV2Re.amount, createOrderV2Re.callbackurl);
            new TransactionManager(params, new VipPaymentResultListener(this)).startTransaction(this.activity, 123);
        } else {
            VipActivity vipActivity = this.activity;
            Objects.requireNonNull(vipActivity);
            // openWith 2 sends the payment URL to Chrome as a browsable VIEW intent; any other
            // value opens it in HtmlActivity with the goods id, dollar value and deep link.
            if (createOrderV2Re.openWith == 2) {
                Uri parse = Uri.parse(createOrderV2Re.paymentUrl);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.addFlags(268435457);
                try {
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                    vipActivity.startActivity(intent);
                } catch (Exception unused) {
                    HtmlActivity.startPayment(vipActivity.mContext, createOrderV2Re.paymentUrl, createOrderV2Re.goodsId, createOrderV2Re.dollar, createOrderV2Re.deepLink);
                }
            } else {
                HtmlActivity.startPayment(vipActivity.mContext, createOrderV2Re.paymentUrl, createOrderV2Re.goodsId, createOrderV2Re.dollar, createOrderV2Re.deepLink);
            }
        }
        EventBus.getDefault().post(new StartCodaEvent());
    }
}
