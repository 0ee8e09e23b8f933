/*
 * Takes the picture picker's result and uploads the first picked file through the shared API
 * client as an "image" part, with a loading indicator shown meanwhile. The upload's result goes to
 * an avatar callback built around the upload screen's view model. Only index 0 is used; any other
 * picked files are left out.
 */
package com.cyletix.android.ui.main;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.PictureHelper;
import app.res2.StringIds;
import callback.UploadAvatarCallback;
import app.network.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UploadPhotoSelectListener implements PictureHelper.PictureCallback {
    public final UploadPhotoActivity uploadActivity;

    public UploadPhotoSelectListener(UploadPhotoActivity activity) {
        this.uploadActivity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        ArrayList<File> files = (ArrayList) PictureHelper.toFiles(list, this.uploadActivity.getContentResolver());
        // The converted list must hold at least one entry, since index 0 is read with no size
        // check. A null first entry means no loading indicator and no upload.
        if (files.get(0) != null) {
            UploadPhotoActivity uploadActivity2 = this.uploadActivity;
            uploadActivity2.showLoading(StringIds.str_loading);
            UserInformationViewModel userInformationViewModel = uploadActivity2.viewModel;
            File file = files.get(0);
            Objects.requireNonNull(userInformationViewModel);
            ApiClient apiClient = ApiClient.Holder.instance;
            UploadAvatarCallback uploadAvatarCallback = new UploadAvatarCallback(userInformationViewModel);
            apiClient.factory.uploadFile("/WGmq9Vu1s_lCuLgGgjWEEw==/8_4gb5yaBRWx_WdZ3-3D2ICSxIlKPvWnYEv7yxOsPjQ=", "image", file, Object.class, uploadAvatarCallback);
        }
    }
}
