/*
 * Feeds the diamond request into VipViewModel. The start URL goes to postUrl, and a success goes
 * to diamondResult as a DiamondRe. A failure is wrapped as ErrorData with code, message and URL
 * and goes to errorData.
 */
package app.vip;

import com.cyletix.android.ui.vip.VipViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;

public class VipViewModelHttpListener implements HttpResponeListener {
    public final VipViewModel model;

    public VipViewModelHttpListener(VipViewModel model) {
        this.model = model;
    }

    @Override
    public void onStart(String url) {
        model.postUrl(url);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // A payload that is not a DiamondRe throws ClassCastException at this cast.
        DiamondRe diamondRe = (DiamondRe) data;
        model.diamondResult.setValue(diamondRe);
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable ex) {
        model.errorData.setValue(new ErrorData(errorCode,ex.getMessage(),url));
    }

    @Override
    public void onFinished() {

    }
}
