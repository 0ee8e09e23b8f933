package app.login;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import logging.AppLogger;
import app.support.TimeFormatter;
import mellalor.ChatConfig;

/**
 * IM login callback after avatar upload.
 * <p>
 * Completes login and posts the result.
 * </p>
 */
public class AvatarIconLoginCallback implements RequestCallback<LoginInfo> {

    public final UploadIconCallback parent;

    public AvatarIconLoginCallback(UploadIconCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        AppLogger.log("loginRequest-2", "onSuccess");
        // Same completion sequence as the direct login: set the user ID, clear the old session,
        // save the new one, then post the result.
        ChatConfig.currentAccount = TimeFormatter.userId = parent.loginRe.user.imId;
        parent.viewModel.clearUserData();
        parent.viewModel.saveLoginInfo(parent.loginRe.accessToken, parent.loginRe.imAccessToken,
                parent.loginRe.user, parent.loginRe.dataComplete, parent.loginRe.hasPw);
        parent.viewModel.reportLogin(parent.loginRe, 2, "");
        parent.viewModel.resultLiveData.setValue(parent.loginRe);
    }

    @Override
    public void onFailed(int i) {
        AppLogger.log("loginRequest-f", "" + i);
        parent.viewModel.postError(i, "", "");
    }

    @Override
    public void onException(Throwable e) {
        AppLogger.log("loginRequest-e", "" + e.getMessage());
        parent.viewModel.postError(-1, "", "");
    }
}
