/*
 * Finishes the set-avatar flow once the IM login with the server-issued credentials succeeds. It
 * publishes the account ID, replaces the stored session with the one from loginRe, reports the
 * login and posts loginRe to the view model's result LiveData. Failures go to postError, with the
 * SDK code from onFailed and -1 from onException.
 */
package app.login;

import com.cyletix.android.ui.login.SetAvatarViewModel;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;

import logging.AppLogger;
import app.support.TimeFormatter;
import mellalor.ChatConfig;

/**
 * IM login callback for the set-avatar flow.
 * <p>
 * Saves the login state and posts the result.
 * </p>
 */
public class AvatarLoginCallback implements RequestCallback<LoginInfo> {

    public final SetAvatarViewModel viewModel;
    public final LoginRe loginRe;

    public AvatarLoginCallback(SetAvatarViewModel viewModel, LoginRe loginRe) {
        this.viewModel = viewModel;
        this.loginRe = loginRe;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        AppLogger.log("loginRequest-2", "onSuccess");
        // The chained assignment gives ChatConfig.currentAccount and TimeFormatter.userId the same
        // IM ID.
        ChatConfig.currentAccount = TimeFormatter.userId = loginRe.user.imId;
        viewModel.clearUserData();
        viewModel.saveLoginInfo(loginRe.accessToken, loginRe.imAccessToken,
                loginRe.user, loginRe.dataComplete, loginRe.hasPw);
        // Reports with 2 and an empty account string, where the password login path passes 1 and
        // the typed account.
        viewModel.reportLogin(loginRe, 2, "");
        viewModel.resultLiveData.setValue(loginRe);
    }

    @Override
    public void onFailed(int i) {
        AppLogger.log("loginRequest-f", "" + i);
        viewModel.postError(i, "", "");
    }

    @Override
    public void onException(Throwable e) {
        AppLogger.log("loginRequest-e", "" + e.getMessage());
        viewModel.postError(-1, "", "");
    }
}
