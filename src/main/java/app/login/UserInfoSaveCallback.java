package app.login;

import android.widget.Toast;

import com.cyletix.android.R;
import com.cyletix.android.ui.login.CompleteUserInfoViewModel;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.woodata.local.KeyValueData;

import logging.AppLogger;
import toast.ToastUtils;

import java.util.Objects;

/**
 * HTTP callback for user info save response.
 * <p>
 * Updates local user data and posts the result to the view model.
 * </p>
 */
public class UserInfoSaveCallback extends HttpResponeListenerImpl<Object> {

    public final CompleteUserInfoViewModel viewModel;
    public final LoginRe loginRe;
    public final int age;
    public final String gender;

    /**
     * @param viewModel the associated view model
     * @param loginRe   the current login response
     * @param age       the new age value
     * @param gender    the new gender value
     */
    public UserInfoSaveCallback(CompleteUserInfoViewModel viewModel, LoginRe loginRe,
                                 int age, String gender) {
        this.viewModel = viewModel;
        this.loginRe = loginRe;
        this.age = age;
        this.gender = gender;
    }

    @Override
    public void onFailure(String url, int responseCode, Throwable error) {
        super.onFailure(url, responseCode, error);
        // The message is read from error, so a null error would throw here after the base handler
        // has already run.
        viewModel.postError(responseCode, error.getMessage(), url);
        ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
    }

    @Override
    public void onStart(String url) {
        super.onStart(url);
        viewModel.postUrl(url);
    }

    @Override
    public void onSuccess(String url, Object result) {
        // Updates the shared LoginRe in place before persisting it, so the stored user and the
        // posted result carry the new age and gender.
        AppLogger.log("loginRequest-1", "onSuccess");
        loginRe.dataComplete = true;
        loginRe.user.age = age;
        loginRe.user.gender = gender;
        Objects.requireNonNull(viewModel);
        // Stores the completion flag before the user so both reflect the same save; posting to
        // resultData comes last, after local data is written.
        KeyValueData.getInstance().setIsUserInfoComplete(loginRe.dataComplete);
        KeyValueData.getInstance().setLoginUser(loginRe.user);
        viewModel.resultLiveData.setValue(loginRe);
    }
}
