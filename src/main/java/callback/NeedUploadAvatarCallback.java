package callback;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.response.NeedUploadAvatarRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * Publishes the NeedUploadAvatarRsp reply on the view model's needUploadAvatarData; failures leave it unchanged.
 */
public class NeedUploadAvatarCallback extends HttpResponeListenerImpl<Object> {
    public final UserInformationViewModel viewModel;

    public NeedUploadAvatarCallback(UserInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String path, Object data) {
        viewModel.needUploadAvatarData.setValue((NeedUploadAvatarRsp) data);
    }
}
