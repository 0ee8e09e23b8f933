/*
 * Callback for the IM login started by FacebookLoginListener; it mirrors GoogleImLoginCallback but
 * posts the saved login to resultLiveData instead of loginResult.
 */
package app.login.observers;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;

import app.support.TimeFormatter;
import mellalor.ChatConfig;
import logging.AppLogger;

public class ImLoginSuccessCallback implements RequestCallback {
    public final FacebookLoginListener listener;
    public final LoginRe loginRe;

    public ImLoginSuccessCallback(FacebookLoginListener listener, LoginRe loginRe) {
        this.listener = listener;
        this.loginRe = loginRe;
    }

    @Override
    public void onException(Throwable throwable) {
        throwable.printStackTrace();
        // An exception has no status code, so -1 is reported with an empty message and URL.
        listener.viewModel.postError(-1, "", "");
    }

    @Override
    public void onFailed(int i) {
        AppLogger.log("code:",i + "");
        listener.viewModel.postError(i, "", "");
    }

    @Override
    public void onSuccess(Object o) {
        LoginInfo loginInfo = (LoginInfo) o;
        try {
            // Both global account holders take the IM id before user data is cleared and the new
            // login is saved.
            TimeFormatter.userId = loginRe.user.imId;
            ChatConfig.currentAccount = loginRe.user.imId;

            listener.viewModel.clearUserData();
            listener.viewModel.saveLoginInfo(loginRe.accessToken, loginRe.imAccessToken, loginRe.user, loginRe.dataComplete, loginRe.hasPw);
            listener.viewModel.reportLogin(loginRe, 2, "");

            listener.viewModel.resultLiveData.postValue(loginRe);
        } catch (Exception e) {
            // Any exception while saving or reporting turns into error -1 rather than a posted
            // result.
            listener.viewModel.postError(-1, "", "");
        }
    }
}
