package app.vip;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyletix.android.R;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

import app.payment.PaymentCallback;
import toast.ToastUtils;

public class VipPaymentResultListener implements PaymentCallback {
    public VipPaymentResultListener(VipCreateOrderObserver vipCreateOrderObserver) {
    }

    @Override
    public void onNetworkUnavailable() {
        ToastUtils.show(R.string.network_is_not_available, 0);
    }

    @Override
    public void onPaymentResult(Bundle bundle) {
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
    public void onTransactionCancelled(String str) {
    }

    @Override
    public void onTransactionError(int i, String str, String str2) {
    }

    @Override
    public void onTransactionResponse(String str, Bundle bundle) {
    }

    @Override
    public void onTransactionStarted(String str) {
    }
}
