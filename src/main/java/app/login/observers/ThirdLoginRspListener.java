/*
 * HTTP listener that passes the third-party login availability response to the view model's
 * thirdLoginInfo after the parent's success handling.
 */
package app.login.observers;

import com.cyletix.android.ui.login_index.LoginIndexViewModel;
import com.lannelio.woodata.entities.response.ShowThirdLoginRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class ThirdLoginRspListener extends HttpResponeListenerImpl {

    public final LoginIndexViewModel viewModel;

    public ThirdLoginRspListener(LoginIndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String requestUrl, Object object) {
        // The cast runs before the parent call, so a response of another type throws
        // ClassCastException before anything is posted.
        ShowThirdLoginRsp showThirdLoginRsp = (ShowThirdLoginRsp) object;
        super.onSuccess(requestUrl, object);
        viewModel.thirdLoginInfo.postValue(showThirdLoginRsp);
    }
}
