/*
 * Feeds one HTTP request into VipViewModel. The start URL goes to postUrl, and a successful List
 * goes to bannerResult. A failure is wrapped as ErrorData with code, message and URL and goes to
 * orderError. onFinished does nothing.
 */
package app.vip;

import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import java.util.List;

public class VipPayListHttpListener implements HttpResponeListener {
    public final VipViewModel model;

    public VipPayListHttpListener(VipViewModel model) {
        this.model = model;
    }

    @Override
    public void onStart(String url) {
        model.postUrl(url);
    }

    @Override
    public void onSuccess(String url, Object data) {
        List list = (List) data;
        model.bannerResult.setValue(list);
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable ex) {
        model.orderError.setValue(new ErrorData(errorCode,ex.getMessage(),url));
    }

    @Override
    public void onFinished() {

    }
}
