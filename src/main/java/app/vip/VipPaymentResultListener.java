/*
 * Handles Paytm transaction callbacks: a missing network shows a toast, and a transaction response
 * that reports TXN_SUCCESS posts a PaySuccessEvent followed by a PayFinishEvent on the default
 * EventBus. The error, cancel and back-press callbacks do nothing.
 */
package app.vip;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyletix.android.R;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.event.PaySuccessEvent;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

public class VipPaymentResultListener implements PaytmPaymentTransactionCallback {
    public VipPaymentResultListener(VipCreateOrderObserver vipCreateOrderObserver) {
    }

    @Override
    public void networkNotAvailable() {
        ToastUtils.show(R.string.network_is_not_available, 0);
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // Success is read from the bundle's STATUS key when it is non-empty; otherwise the JSON
        // under the response key is parsed and its STATUS field is checked. For example, STATUS
        // TXN_FAILURE posts nothing, while no STATUS plus a response of {"STATUS":"TXN_SUCCESS"}
        // posts both events.
        if (bundle == null || TextUtils.isEmpty(bundle.getString("STATUS"))) {
            if (!(bundle == null || TextUtils.isEmpty(bundle.getString("response")))) {
                PayResponse parse = PayResponse.parse(bundle.getString("response"));
                if (parse != null && TextUtils.equals(parse.status, "TXN_SUCCESS")) {
                    EventBus.getDefault().post(new PaySuccessEvent());
                    EventBus.getDefault().post(new PayFinishEvent());
                }
            }
        } else if (TextUtils.equals(bundle.getString("STATUS"), "TXN_SUCCESS")) {
            EventBus.getDefault().post(new PaySuccessEvent());
            EventBus.getDefault().post(new PayFinishEvent());
        }
    }

    @Override
    public void onErrorProceed(String str) {
    }

    @Override
    public void clientAuthenticationFailed(String str) {
    }

    @Override
    public void someUIErrorOccurred(String str) {
    }

    @Override
    public void onErrorLoadingWebPage(int i, String str, String str2) {
    }

    @Override
    public void onBackPressedCancelTransaction() {
    }

    @Override
    public void onTransactionCancel(String str, Bundle bundle) {
    }
}
