/*
 * Relays the user-info request lifecycle into ItInfoViewModel's LiveData. Start puts the URL in
 * userInfoStart, failure puts an ErrorData with code, message and URL in userInfoError, and
 * success puts the response in userInfoData. onFinished does nothing.
 */
package com.cyletix.android.ui.userinfo;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.http.callback.HttpResponeListener;

public class UserInfoRequestListener implements HttpResponeListener<Object> {
    public final ItInfoViewModel viewModel;

    public UserInfoRequestListener(ItInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart(String url) {
        viewModel.userInfoStart.setValue(new UrlData(url));
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onFailure(String url, int code, Throwable e) {
        ErrorData errorData = new ErrorData<>(code, e.getMessage(), url);
        viewModel.userInfoError.setValue(errorData);
    }

    @Override
    public void onSuccess(String url, Object response) {
        // The response is cast to UserBean, so any other response type throws here instead of
        // reaching observers.
        viewModel.userInfoData.setValue((UserBean) response);
    }
}
