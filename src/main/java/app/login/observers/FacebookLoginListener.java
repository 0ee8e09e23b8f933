/*
 * HTTP listener for the Facebook login request that forwards start and failure to the login view
 * model. On success it either signs into the IM service first or hands the response straight to
 * resultLiveData.
 */
package app.login.observers;

import com.cyletix.android.ui.login_index.LoginIndexViewModel;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.woodata.local.KeyValueData;

import app.util3.DialogUtils;
import logging.AppLogger;

public class FacebookLoginListener extends HttpResponeListenerImpl {
    public final LoginIndexViewModel viewModel;

    public FacebookLoginListener(LoginIndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String requestUrl, int statusCode, Throwable throwable) {
        AppLogger.log("code:","onFailure"+statusCode);
        viewModel.postError(statusCode, throwable.getMessage(), requestUrl);
    }

    @Override
    public void onStart(String requestUrl) {
        AppLogger.log("LoginActivity","onStart");
        viewModel.postUrl(requestUrl);
    }

    @Override
    public void onSuccess(String requestUrl, Object object) {
        LoginRe resultBean = (LoginRe) object;
        // A null body is reported as an error with code -1 and message onFailure.
        if (resultBean == null) {
            viewModel.postError(-1, "onFailure", requestUrl);
            AppLogger.log("facebookLogin","facebookLogin-->onFailure");
            return;
        }
        // Complete profiles log into IM with the user's imId and IM token; ImLoginSuccessCallback
        // later saves the login and posts it to resultLiveData.
        if (resultBean.dataComplete) {
            DialogUtils.loginWithCallback(new LoginInfo(resultBean.user.imId, resultBean.imAccessToken,null,0), new ImLoginSuccessCallback(this,resultBean));
        } else {
            // Incomplete profiles skip the IM login and save only the access token before posting
            // the result.
            KeyValueData.getInstance().setLoginToken(resultBean.accessToken);
            viewModel.resultLiveData.postValue(resultBean);
        }
    }
}
