package app.vip;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyletix.android.R;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.event.PaySuccessEvent;
import app.pay.PaymentCallback;
import toast.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class PaymentResultListener implements PaymentCallback {

    public PaymentResultListener(CreateOrderV2Observer createOrderV2Observer) {
    }

    @Override
    public void onStart(String orderId) {

    }

    @Override
    public void onNetworkUnavailable() {
        ToastUtils.show(R.string.network_is_not_available, 0);
    }

    @Override
    public void onCancel(String orderId) {

    }

    @Override
    public void onFailure(int errorCode, String message, String orderId) {

    }

    @Override
    public void onResponse(String orderId, Bundle bundle) {

    }

    @Override
    public void onTransactionResult(Bundle bundle) {
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("STATUS"))) {
            if (TextUtils.equals(bundle.getString("STATUS"), "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaySuccessEvent());
                EventBus.getDefault().post(new PayFinishEvent());
            }
        } else if (bundle != null && !TextUtils.isEmpty(bundle.getString("response"))) {
            PayResponse response = PayResponse.parse(bundle.getString("response"));
            if (response != null && TextUtils.equals(response.status, "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaySuccessEvent());
                EventBus.getDefault().post(new PayFinishEvent());
            }
        }
    }
}
