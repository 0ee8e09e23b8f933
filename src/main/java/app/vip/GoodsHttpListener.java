/*
 * Completes a two-step goods load. The goods fetched earlier are held from construction. When the
 * pay list arrives, both go into one GoodsAndPayTypeBean, which is published on resultLiveData.
 * Failures go to postError with the error code, message and URL.
 */
package app.vip;

import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.GoodsAndPayTypeBean;
import com.lannelio.woodata.entities.response.GoodReV2;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.List;

public class GoodsHttpListener implements HttpResponeListener {
    public final VipViewModel model;
    public final GoodReV2 goods;

    public GoodsHttpListener(VipViewModel model, GoodReV2 goods) {
        this.model = model;
        this.goods = goods;
    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onSuccess(String url, Object data) {
        // The payload is cast to List without a check, so any other payload type throws
        // ClassCastException here.
        List payList = (List) data;
        GoodsAndPayTypeBean result = new GoodsAndPayTypeBean();
        result.goodReV2 = this.goods;
        result.payListReList = payList;
        ((androidx.lifecycle.MutableLiveData) model.resultLiveData).setValue(result);
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable ex) {
        model.postError(errorCode,ex.getMessage(),url);
    }

    @Override
    public void onFinished() {

    }
}
