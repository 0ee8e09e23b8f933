/*
 * HTTP listener for one-step registration. On success it starts the IM login with the returned IM
 * id and token and hands LoginRequestCallback this listener and the LoginRe, so the second step
 * can reach the view model. Start publishes the request URL, and failure posts the error and shows
 * a toast.
 */
package app.register;

import android.widget.Toast;

import com.cyletix.android.R;
import com.cyletix.android.ui.one_register.OneRegisterViewModel;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import logging.AppLogger;
import toast.ToastUtils;

import app.util3.DialogUtils;

public class RegisterResponseListener extends HttpResponeListenerImpl {
    public final OneRegisterViewModel viewModel;

    public RegisterResponseListener(OneRegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String url, Object data) {
        // The response data must be a LoginRe, or this cast throws ClassCastException.
        LoginRe re = (LoginRe) data;
        AppLogger.log("loginRequest-1", "onSuccess");
        DialogUtils.loginWithCallback(new LoginInfo(re.user.imId,
                        re.imAccessToken, null, 0),
                new LoginRequestCallback(this, re));
    }

    @Override
    public void onStart(String url) {
        super.onStart(url);
        viewModel.postUrl(url);
    }

    @Override
    public void onFailure(String url, int code, Throwable e) {
        // Calls the base handling first, then posts the code, the exception message and the URL so
        // the view model can tell which request failed.
        super.onFailure(url, code, e);
        viewModel.postError(code, e.getMessage(), url);
        ToastUtils.show(R.string.register_failed, Toast.LENGTH_SHORT);
    }
}
