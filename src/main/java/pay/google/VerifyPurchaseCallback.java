/*
 * Turns the server's verdict on one purchase into a consume request and user feedback. Only a
 * reply whose result is exactly 1 starts a consume of the purchase's token, shows the success
 * toast and posts NotifySuccessTask. onFailure shows a toast with the error code but does not
 * notify the PayCallbacks.
 */
package pay.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;
import com.lannelio.woodata.entities.response.GoogleRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.Objects;

import toast.ToastUtils;

/**
 * Handles the server's reply to a purchase check; on success it consumes the purchase and notifies
 * the pay callbacks. It is also the consume listener.
 */
public class VerifyPurchaseCallback implements HttpResponeListener, ConsumeResponseListener {

    /**
     * The purchase this reply belongs to; its token is the one consumed.
     */
    public final Purchase purchase;
    public final GooglePayUtils utils;

    public VerifyPurchaseCallback(GooglePayUtils utils,Purchase purchase){
        this.utils=utils;
        this.purchase=purchase;
    }

    @Override
    public void onStart(String api) {

    }

    @Override
    public void onSuccess(String api, Object responeEntity) {
         GoogleRe GoogleRe =(GoogleRe) responeEntity;
            // A null result or any value other than 1 ends the call silently, with no toast and no
            // callback.
            if(GoogleRe.result!=null && GoogleRe.result==1){
                Objects.requireNonNull(utils.billingManager);
                // Without a billing client the consume is skipped, but the success toast and
                // callbacks still run.
                if (BillingManager.billingClient != null) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    w2.g_2 consumeParams = new w2.g_2();
                    consumeParams.a = purchaseToken;
                    BillingClient billingClient = BillingManager.billingClient;
                    ConsumeResponseListener consumeListener = this;
                    BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
                    // A client that is not ready skips the consume, and the method goes on to the
                    // success steps.
                    if (!billingClientImpl.isReady()) {
                        BillingResult disconnected = w2.u_2.h;
                    } else if (billingClientImpl.g(new w2.o_2(billingClientImpl, consumeParams, consumeListener), 30000L,
                            new w2.q_2(consumeListener, consumeParams), billingClientImpl.c()) == null) {
                        billingClientImpl.e();
                    }
                }
                // Feedback follows the consume request without waiting for its answer.
                ToastUtils.show(R.string.google_pay_success, 0);
                utils.handler.post(new NotifySuccessTask(utils,GoogleRe));
            }
    }

    @Override
    public void onFailure(String api, int code, Throwable e) {
        // Builds the toast from the application context's string plus the failure code.
        ToastUtils.show(WooApplication.instance.getApplicationContext().getString(R.string.google_pay_failed)+":"+code);
    }

    @Override
    public void onFinished() {

    }

    /** Nothing to do once consumed: the server has already credited the purchase. */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
