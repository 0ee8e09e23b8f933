package app.user.binding;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * Reply to unlinking Google: success goes to googleUnbindData (GoogleUnbindSuccessObserver), a
 * refusal to errorData.
 */
public class GoogleUnbindCallback extends HttpResponeListenerImpl<Object> {
    public final UserInformationViewModel model;

    public GoogleUnbindCallback(UserInformationViewModel model) {
        this.model = model;
    }

    @Override
    public void onStart(String url) {
        model.onRequestStart(url);
    }

    @Override
    public void onSuccess(String url, Object o) {
        model.googleUnbindData.setValue(o);
    }

    @Override
    public void onFailure(String url, int code, Throwable t) {
        model.errorData.setValue(new ErrorData<>(code, t.getMessage(), url));
    }
}
