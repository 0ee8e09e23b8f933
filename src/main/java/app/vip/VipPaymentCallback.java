/*
 * Receives the payment dialog's choice: Google Pay goes through the view model's createOrder,
 * while any other pay method builds a CreateOrderV2Req from str, the method's id and the
 * advertising id and sends it directly through the shared ApiClient.
 */
package app.vip;

import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.request.CreateOrderV2Req;
import com.lannelio.woodata.entities.response.CreateOrderV2Re;
import com.lannelio.woodata.entities.response.PayListRe;

import java.util.Objects;

import ads.AdvertisingIds;
import app.network.ApiClient;
import pay.google.PaymentDialog;

public class VipPaymentCallback implements PaymentDialog.PaymentListener {
    public final VipActivity activity;

    @Override
    public void onGooglePay(String str, PayListRe payListRe, String str2) {
        ((VipViewModel) this.activity.viewModel).createOrder(str, "googlepay", str2);
    }

    @Override
    public void onPay(String str, PayListRe payListRe, String str2) {
        VipViewModel vipViewModel = (VipViewModel) this.activity.viewModel;
        long j = payListRe.id;
        String advertisingId = AdvertisingIds.getAdvertisingId();
        int i = payListRe.openWith;
        Objects.requireNonNull(vipViewModel);
        CreateOrderV2Req createOrderV2Req = new CreateOrderV2Req(str, j, advertisingId);
        ApiClient apiClient = ApiClient.Holder.instance;
        // The request is not tied to a lifecycle; CreateOrderListener carries the view model,
        // str2, str and the method's openWith value into the response handling.
        apiClient.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/0ioQsDGfIuIbpIZsId8KAmpry5KDmI3mH5GFldoUB9g=", createOrderV2Req, CreateOrderV2Re.class, new CreateOrderListener(vipViewModel, str2, str, i));
    }

    public VipPaymentCallback(VipActivity vipActivity) {
        this.activity = vipActivity;
    }
}
