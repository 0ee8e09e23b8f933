package app.user.binding;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * Reply to unlinking Facebook: success goes to facebookUnbindData (UnbindSuccessObserver), a
 * refusal to errorData.
 */
public class FacebookUnbindCallback extends HttpResponeListenerImpl<Object> {
    public final UserInformationViewModel model;

    public FacebookUnbindCallback(UserInformationViewModel model) {
        this.model = model;
    }

    @Override
    public void onStart(String url) {
        model.onRequestStart(url);
    }

    @Override
    public void onSuccess(String url, Object o) {
        model.facebookUnbindData.setValue(o);
    }

    @Override
    public void onFailure(String url, int code, Throwable t) {
        model.errorData.setValue(new ErrorData<>(code, t.getMessage(), url));
    }
}
