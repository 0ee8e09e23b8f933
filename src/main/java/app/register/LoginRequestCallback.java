/*
 * Second step of one-step registration, run after the IM login. On success it records the IM
 * account id, replaces any stored user data with the tokens and user from the LoginRe, reports the
 * login and publishes the LoginRe. IM failures and exceptions are turned into errors on the
 * owner's view model.
 */
package app.register;

import com.netease.nimlib.sdk.RequestCallback;
import com.lannelio.woodata.entities.response.LoginRe;

import app.support.TimeFormatter;
import mellalor.ChatConfig;

import logging.AppLogger;

public class LoginRequestCallback implements RequestCallback {
    public final LoginRe loginRe;
    public final RegisterResponseListener owner;

    public LoginRequestCallback(RegisterResponseListener owner, LoginRe re) {
        this.owner = owner;
        loginRe = re;
    }

    @Override
    public void onSuccess(Object param) {
        // Any exception in this chain, including a null user, is caught and posted as error -1, so
        // the screen shows an error instead of crashing.
        try {
            AppLogger.log("loginRequest-2", "onSuccess");
            // One IM id is written to both ChatConfig.currentAccount and TimeFormatter.userId, so
            // both read the new account from here on.
            ChatConfig.currentAccount = TimeFormatter.userId = loginRe.user.imId;
            // Old user data is cleared before the new login info is saved; reversing the two would
            // wipe the data just stored.
            owner.viewModel.clearUserData();
            owner.viewModel.saveLoginInfo(loginRe.accessToken, loginRe.imAccessToken, loginRe.user,
                    loginRe.dataComplete, loginRe.hasPw);
            owner.viewModel.reportLogin(loginRe, 0, "");
            //成功
            owner.viewModel.resultLiveData.setValue(loginRe);
        } catch (Exception e) {
            e.printStackTrace();
            owner.viewModel.postError(-1, "", "");
        }
    }

    @Override
    public void onFailed(int code) {
        AppLogger.log("loginRequest-f", code + "");
        // The IM failure code is passed on unchanged, with empty message and URL.
        owner.viewModel.postError(code, "", "");
    }

    @Override
    public void onException(Throwable exception) {
        AppLogger.log("loginRequest-e", "" + exception.getMessage());
        owner.viewModel.postError(-1, "", "");
    }
}
