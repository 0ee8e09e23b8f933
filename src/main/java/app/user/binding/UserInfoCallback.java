/*
 * Routes one HTTP request's lifecycle into UserInformationViewModel. Start is reported to
 * onRequestStart, and the response body goes into data unchanged. A failure is wrapped as
 * ErrorData with its code, message and url and placed in errorData.
 */
package app.user.binding;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class UserInfoCallback extends HttpResponeListenerImpl<Object> {
    public final UserInformationViewModel model;

    public UserInfoCallback(UserInformationViewModel model) {
        this.model = model;
    }


    @Override
    public void onSuccess(String url, Object o) {
        model.data.setValue(o);
    }

    @Override
    public void onStart(String url) {
        model.onRequestStart(url);
    }

    @Override
    public void onFailure(String url, int code, Throwable t) {
        model.errorData.setValue(new ErrorData<>(code, t.getMessage(), url));
    }
}
