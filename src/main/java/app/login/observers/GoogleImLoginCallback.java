/*
 * Callback for the IM login started by GoogleLoginListener. On success it records the IM account,
 * replaces stored user data with this login and posts it to loginResult; on any failure it posts
 * an error to the same view model.
 */
package app.login.observers;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;

import app.support.TimeFormatter;
import mellalor.ChatConfig;
import logging.AppLogger;

public class GoogleImLoginCallback implements RequestCallback {
    public final LoginRe loginRe;
    public final GoogleLoginListener listener;

    public GoogleImLoginCallback(GoogleLoginListener listener, LoginRe loginRe) {
        this.listener = listener;
        this.loginRe = loginRe;
    }

    @Override
    public void onException(Throwable throwable) {
        throwable.printStackTrace();
        // Exceptions carry no code, so they are reported as -1 with an empty message and URL.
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

            TimeFormatter.userId = loginRe.user.imId;
            ChatConfig.currentAccount = loginRe.user.imId;

            // Old user data is cleared before the new login is saved, so the clear cannot undo
            // what saveLoginInfo writes.
            listener.viewModel.clearUserData();
            listener.viewModel.saveLoginInfo(loginRe.accessToken, loginRe.imAccessToken, loginRe.user, loginRe.dataComplete, loginRe.hasPw);
            listener.viewModel.reportLogin(loginRe, 2, "");

            listener.viewModel.loginResult.postValue(loginRe);
        } catch (Exception e) {
            listener.viewModel.postError(-1, "", "");
        }
    }
}
