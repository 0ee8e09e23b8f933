/*
 * Handles the create-order HTTP call. It reports the URL when the call starts, and forwards
 * failures to the view model's error path. On success it stamps the request's price, goods id and
 * open-with mode onto the response, publishes it on createOrderV2Result and records an
 * "initiate_purchase" event.
 */
package app.vip;

import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.response.CreateOrderV2Re;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import app.analytics.AnalyticsReporter;

public class CreateOrderListener extends HttpResponeListenerImpl {
    public final VipViewModel model;
    public final String price;
    public final String goodsId;
    public final int openWith;

    public CreateOrderListener(VipViewModel model, String price, String goodsId, int openWith) {
        this.model = model;
        this.price = price;
        this.goodsId = goodsId;
        this.openWith = openWith;
    }

    @Override
    public void onStart(String url) {
        model.postUrl(url);
    }

    @Override
    public void onSuccess(String url, Object result) {
        CreateOrderV2Re data = (CreateOrderV2Re) result;
        // Overwrites the response's dollar, goodsId and openWith with the values captured when the
        // request was made.
        data.dollar = price;
        data.goodsId = goodsId;
        data.openWith = openWith;
        // LiveData.setValue must be called on the main thread, so this callback has to arrive
        // there.
        model.createOrderV2Result.setValue(data);
        AnalyticsReporter.SingletonHolder.INSTANCE.trackGoodsEvent("initiate_purchase",goodsId,price);
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable ex) {
        model.postError(errorCode,ex.getMessage(),url);
    }

}
