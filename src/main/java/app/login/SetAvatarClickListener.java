/*
 * Serves both buttons of the set-avatar screen, chosen by clickType. The gallery path relies on
 * AvatarSelectCallback to fill activity.selectedFiles. The upload path then reads only the first
 * of those files and needs activity.loginRe, whose IM credentials UploadIconCallback uses after
 * the upload.
 */
package app.login;

import android.view.View;
import android.widget.Toast;

import com.cyletix.android.R;
import com.cyletix.android.ui.login.SetAvatarActivity;
import com.cyletix.android.ui.login.SetAvatarViewModel;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.entities.response.ModifyUserIcon;

import app.core.PictureHelper;
import app.network.ApiClient;
import app.res2.StringIds;

import java.io.File;
import java.util.Objects;

/**
 * Click listener for Set Avatar activity.
 * <p>
 * Handles:
 * <ul>
 *   <li>Type 0 - Opens image picker</li>
 *   <li>Any other type - Uploads the selected avatar</li>
 * </ul>
 * </p>
 */
public final class SetAvatarClickListener implements View.OnClickListener {

    public final int clickType;
    public final SetAvatarActivity activity;

    public SetAvatarClickListener(final SetAvatarActivity activity, final int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            // Avatar selection
            case 0: {
                Objects.requireNonNull(activity);
                PictureHelper.getInstance().openGallery2(activity, new AvatarSelectCallback(activity));
                break;
            }

            // Upload avatar
            default: {
                // Without loginRe there are no credentials to continue with after an upload, so
                // the user gets the network-unavailable message instead.
                if (activity.loginRe == null) {
                    String text = activity.getString(R.string.network_is_not_available);
                    Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
                    toast.setText(text);
                    toast.show();
                } else if (activity.selectedFiles != null && activity.selectedFiles.get(0) != null) {
                    activity.showLoadingDialog(StringIds.str_loading);
                    SetAvatarViewModel viewModel = (SetAvatarViewModel) activity.viewModel;
                    File file = activity.selectedFiles.get(0);
                    LoginRe loginRe = activity.loginRe;
                    Objects.requireNonNull(viewModel);
                    ApiClient apiClient = ApiClient.Holder.instance;
                    UploadIconCallback callback = new UploadIconCallback(viewModel, loginRe);
                    // Uploads the file under the name "icon" and expects a ModifyUserIcon
                    // response; UploadIconCallback then performs the IM login with loginRe.
                    apiClient.factory.uploadFile("/ZWxq5y2wpxJ9o-oFs-kiwg==/FYy-hSGaThtx5pFzHtnxJAZYuSrjYxOcnYepCOcSx7o=",
                            "icon", file, ModifyUserIcon.class, callback);
                } else {
                    // Reached when no picture was chosen, including when selectedFiles is still
                    // null.
                    String text = activity.getResources().getString(R.string.please_select_picture);
                    Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
                    toast.setText(text);
                    toast.show();
                }
                break;
            }
        }
    }
}
