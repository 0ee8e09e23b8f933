/*
 * Handles the HTTP response of the account login. Start and failure are forwarded to the view
 * model. On success the server's LoginRe supplies the IM ID and token for an IM login that
 * LoginRequestCallback completes.
 */
package app.login;

import com.cyletix.android.ui.login.LoginViewModel;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import logging.AppLogger;
import app.util3.DialogUtils;

public class LoginHttpCallback extends HttpResponeListenerImpl {

    public final LoginViewModel viewModel;
    public final String account;
    /**
     * account is kept only so LoginRequestCallback can pass it to reportLogin.
     */
    public LoginHttpCallback(final LoginViewModel viewModel, final String account){
        this.viewModel = viewModel;
        this.account = account;
    }

    @Override
    public void onFailure(String url, int responseCode, Throwable error) {

        AppLogger.log("code:", "onFailure"+responseCode);
        viewModel.postError(responseCode,"",url);
    }

    @Override
    public void onStart(String url) {
        AppLogger.log("LoginActivity", "onStart");
        viewModel.postUrl(url);
    }

    @Override
    public void onSuccess(String url, Object result) {
        // The result must be a LoginRe with a non-null user, or this throws before the IM login
        // starts.
        LoginRe loginRe = (LoginRe) result;
        LoginInfo info = new LoginInfo(loginRe.user.imId, loginRe.imAccessToken, null, 0);
        DialogUtils.loginWithCallback(info, new LoginRequestCallback(this, loginRe));
    }
}
