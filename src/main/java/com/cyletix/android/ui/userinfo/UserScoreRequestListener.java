/*
 * Forwards user score results to ItInfoViewModel: the UserScoreRe goes to scoreData on success,
 * and an ErrorData with code, message and URL goes to scoreError on failure.
 */
package com.cyletix.android.ui.userinfo;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.UserScoreRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class UserScoreRequestListener extends HttpResponeListenerImpl {
    public final ItInfoViewModel viewModel;

    public UserScoreRequestListener(ItInfoViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String url, int errorNo, Throwable e) {
        super.onFailure(url, errorNo, e);
        ErrorData errorData = new ErrorData<>(errorNo, e.getMessage(), url);
        viewModel.scoreError.setValue(errorData);
    }

    @Override
    public void onSuccess(String url, Object response) {
        UserScoreRe userScoreRe = (UserScoreRe) response;
        // In both callbacks the base class handles the result before the value is published to the
        // view model.
        super.onSuccess(url, userScoreRe);
        viewModel.scoreData.setValue(userScoreRe);
    }
}
