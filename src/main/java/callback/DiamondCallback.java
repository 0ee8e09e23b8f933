package callback;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * Publishes the DiamondRe reply on the view model's diamondData; failures leave it unchanged.
 */
public class DiamondCallback extends HttpResponeListenerImpl<Object> {
    public final UserInformationViewModel viewModel;

    public DiamondCallback(UserInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String path, Object data) {
        viewModel.diamondData.setValue((DiamondRe) data);
    }
}
