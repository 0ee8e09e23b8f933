/*
 * HTTP listener for the Google login request that reports start and failure to the view model and,
 * on success, routes the response by whether the profile is complete.
 */
package app.login.observers;

import com.cyletix.android.ui.login_index.LoginIndexViewModel;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.woodata.local.KeyValueData;

import app.util3.DialogUtils;
import logging.AppLogger;

public class GoogleLoginListener extends HttpResponeListenerImpl {

    public final LoginIndexViewModel viewModel;

    public GoogleLoginListener(LoginIndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String requestUrl, int statusCode, Throwable throwable) {
        AppLogger.log("code:","onFailure"+statusCode);
        viewModel.postError(statusCode, throwable.getMessage(), requestUrl);
    }

    @Override
    public void onStart(String requestUrl) {
        viewModel.postUrl(requestUrl);
    }

    @Override
    public void onSuccess(String requestUrl, Object object) {
        LoginRe resultBean = (LoginRe) object;
        // A null body becomes error -1 with the message onFailure.
        if (resultBean == null) {
            viewModel.postError(-1, "onFailure", requestUrl);
            AppLogger.log("googleLogin","googleLogin-->onFailure");
            return;
        }
        // Complete profiles log into IM first, and GoogleImLoginCallback saves the login and posts
        // to loginResult only once that succeeds.
        if (resultBean.dataComplete) {
            DialogUtils.loginWithCallback(new LoginInfo(resultBean.user.imId, resultBean.imAccessToken,null,0), new GoogleImLoginCallback(this, resultBean));
        } else {
            // Incomplete profiles skip the IM login, keep only the access token and post straight
            // to loginResult.
            KeyValueData.getInstance().setLoginToken(resultBean.accessToken);
            viewModel.loginResult.postValue(resultBean);
        }
    }
}
