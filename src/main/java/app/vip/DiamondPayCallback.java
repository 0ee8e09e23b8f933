/*
 * Answers the payment dialog's choice. For a general payment method it sends a V2 create-order
 * request with the goods id, pay type id and advertising id. A CreateOrderListener carries the
 * price, goods id and open-with mode through to the response. Google Pay skips that request and
 * calls the view model's createOrder with "googlepay".
 */
package app.vip;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.request.CreateOrderV2Req;
import com.lannelio.woodata.entities.response.CreateOrderV2Re;
import com.lannelio.woodata.entities.response.PayListRe;
import app.network.ApiClient;
import ads.AdvertisingIds;
import pay.google.PaymentDialog;

/**
 * @Description:支付回调
 */
public class DiamondPayCallback implements PaymentDialog.PaymentListener {
    public final DiamondActivity activity;

    public DiamondPayCallback(DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPay(String goodsId, PayListRe payWay, String price) {
        VipViewModel viewModel = (VipViewModel) activity.viewModel;
        long payTypeId = payWay.id;
        String advertisingId = AdvertisingIds.getAdvertisingId();
        int openWith = payWay.openWith;
        CreateOrderV2Req request = new CreateOrderV2Req(goodsId, payTypeId, advertisingId);
        ApiClient client = ApiClient.Holder.instance;
        // openWith is read from the chosen PayListRe here, and later decides in
        // CreateOrderV2Observer how the payment URL opens.
        CreateOrderListener listener = new CreateOrderListener(viewModel, price, goodsId, openWith);
        client.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/0ioQsDGfIuIbpIZsId8KAmpry5KDmI3mH5GFldoUB9g=", request,
                CreateOrderV2Re.class, listener);
    }

    @Override
    public void onGooglePay(String goodsId, PayListRe payWay, String price) {
        ((VipViewModel) activity.viewModel).createOrder(goodsId, "googlepay", price);
    }
}
