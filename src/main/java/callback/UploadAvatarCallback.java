package callback;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.http.callback.UpFileListener;

/**
 * Result of an avatar or photo upload: the server's reply on the view model's data, a failure on
 * its errorData.
 */
public class UploadAvatarCallback implements UpFileListener<Object> {
    public final UserInformationViewModel viewModel;

    public UploadAvatarCallback(UserInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onProgressUpdate(int progress, long currentSize, long totalSize) {
    }

    @Override
    public void onSuccess(String path, Object data) {
        viewModel.data.setValue(data);
    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
        viewModel.errorData.setValue(new ErrorData<>(code, error.getMessage(), path));
    }
}
