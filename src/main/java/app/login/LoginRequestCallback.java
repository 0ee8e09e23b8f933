/*
 * Completes the account login after the IM login answers. On success it stores the session and
 * posts loginRe through the view model, and every failure path becomes a view-model error.
 */
package app.login;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;

import logging.AppLogger;
import app.support.TimeFormatter;
import mellalor.ChatConfig;

public class LoginRequestCallback implements RequestCallback<LoginInfo> {
    public final LoginHttpCallback httpCallback;
    public final LoginRe loginRe;

    public LoginRequestCallback(final LoginHttpCallback httpCallback, final LoginRe loginRe) {
        this.httpCallback = httpCallback;
        this.loginRe = loginRe;
    }

    @Override
    public void onException(Throwable e) {
        // The throwable's details are dropped; the UI only sees code -1.
        httpCallback.viewModel.postError(-1, "","");
    }

    @Override
    public void onFailed(int i) {
        AppLogger.log("code:", "" + i);
        httpCallback.viewModel.postError(i,"","");
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {

        // Any exception from these steps, such as a missing user, becomes postError(-1). Steps
        // before the throw have already run by then; for example, the account IDs may already be
        // set.
        try {
            ChatConfig.currentAccount = TimeFormatter.userId = loginRe.user.imId;
            httpCallback.viewModel.clearUserData();
            httpCallback.viewModel.saveLoginInfo(loginRe.accessToken, loginRe.imAccessToken, loginRe.user, loginRe.dataComplete, loginRe.hasPw);
            httpCallback.viewModel.reportLogin(loginRe, 1, httpCallback.account);
            httpCallback.viewModel.resultLiveData.setValue(loginRe);
        } catch (Exception e) {
           httpCallback.viewModel.postError(-1,"","");
        }
    }
}
