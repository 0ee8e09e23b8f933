/*
 * Once the icon upload succeeds, logs into IM with the IM ID and token held in loginRe.
 * AvatarIconLoginCallback, which reads this object's viewModel and loginRe, then finishes the
 * login. Progress and failure go to the view model.
 */
package app.login;

import com.cyletix.android.ui.login.SetAvatarViewModel;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.entities.response.ModifyUserIcon;
import com.lannelio.woodata.http.callback.UpFileListener;

import app.util3.DialogUtils;

/**
 * HTTP callback for avatar upload.
 * <p>
 * After successful upload, initiates IM login.
 * </p>
 */
public class UploadIconCallback implements UpFileListener {

    public final SetAvatarViewModel viewModel;
    public final LoginRe loginRe;

    public UploadIconCallback(SetAvatarViewModel viewModel, LoginRe loginRe) {
        this.viewModel = viewModel;
        this.loginRe = loginRe;
    }

    @Override
    public void onSuccess(String url, Object result) {
        // The upload response is cast, but its content is not used; only loginRe drives the login.
        ModifyUserIcon modifyUserIcon = (ModifyUserIcon) result;
        LoginInfo info = new LoginInfo(loginRe.user.imId, loginRe.imAccessToken, null, 0);
        DialogUtils.loginWithCallback(info, new AvatarIconLoginCallback(this));
    }

    @Override
    public void onProgressUpdate(int i, long bytesWritten, long contentLength) {
        // Posts the same fixed marker on every progress update, whatever the byte counts.
        viewModel.postUrl("uploadIcon");
    }

    @Override
    public void onFailure(String url, int responseCode, Throwable error) {
        viewModel.postError(-1, error.getMessage(), url);
    }
}
