package callback;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.response.UserFollowRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * Publishes the UserFollowRe reply on the view model's followData; failures leave it unchanged.
 */
public class UserFollowCallback extends HttpResponeListenerImpl<Object> {
    public final UserInformationViewModel viewModel;

    public UserFollowCallback(UserInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String path, Object data) {
        viewModel.followData.setValue((UserFollowRe) data);
    }
}
