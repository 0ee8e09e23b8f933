/*
 * Receives Paytm transaction callbacks and turns a successful transaction into a PaySuccessEvent
 * followed by a PayFinishEvent on the default EventBus. A missing network shows a toast. Every
 * other callback, and any status other than success, does nothing.
 */
package app.vip;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyletix.android.R;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.event.PaySuccessEvent;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import toast.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class PaymentResultListener implements PaytmPaymentTransactionCallback {

    /**
     * The observer argument is not kept.
     */
    public PaymentResultListener(CreateOrderV2Observer createOrderV2Observer) {
    }

    @Override
    public void onErrorProceed(String message) {

    }

    @Override
    public void networkNotAvailable() {
        ToastUtils.show(R.string.network_is_not_available, 0);
    }

    @Override
    public void clientAuthenticationFailed(String message) {

    }

    @Override
    public void someUIErrorOccurred(String message) {

    }

    @Override
    public void onErrorLoadingWebPage(int errorCode, String message, String failingUrl) {

    }

    @Override
    public void onBackPressedCancelTransaction() {

    }

    @Override
    public void onTransactionCancel(String message, Bundle bundle) {

    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // A non-empty STATUS value is checked first; when it is present, the response string is
        // ignored, even if the status is not a success.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("STATUS"))) {
            if (TextUtils.equals(bundle.getString("STATUS"), "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaySuccessEvent());
                EventBus.getDefault().post(new PayFinishEvent());
            }
        } else if (bundle != null && !TextUtils.isEmpty(bundle.getString("response"))) {
            // Fallback format: the status is read from a "response" string through
            // PayResponse.parse; a null parse result posts nothing.
            PayResponse response = PayResponse.parse(bundle.getString("response"));
            if (response != null && TextUtils.equals(response.status, "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaySuccessEvent());
                EventBus.getDefault().post(new PayFinishEvent());
            }
        }
    }
}
