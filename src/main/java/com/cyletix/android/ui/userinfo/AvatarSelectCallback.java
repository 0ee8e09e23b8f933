/*
 * Takes the picture chosen in the picker, turns it into a File and uploads it as the user's new
 * icon. A loading indicator is shown first. The UploadAvatarCallback, built with the activity's
 * viewModel, receives the ModifyUserIcon response, so the result reaches the screen through that
 * view model rather than through this class.
 */
package com.cyletix.android.ui.userinfo;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.lannelio.woodata.entities.response.ModifyUserIcon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.PictureHelper;
import app.network.ApiClient;
import app.res2.StringIds;
import callback.UploadAvatarCallback;

public class AvatarSelectCallback implements PictureHelper.PictureCallback {
    public final UploadAvatarActivity activity;
    public AvatarSelectCallback(UploadAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        ArrayList<File> fileList = (ArrayList<File>) PictureHelper.toFiles(result, activity.getContentResolver());
        // Only the first picked item is used, and get(0) expects at least one entry; if it
        // converted to null, nothing is uploaded and no loading indicator is shown.
        if (fileList.get(0) != null) {
            activity.showLoading(StringIds.str_loading);
            UserInformationViewModel viewModel = activity.viewModel;
            File file = fileList.get(0);
            ApiClient apiClient = ApiClient.Holder.instance;
            UploadAvatarCallback uploadCallback = new UploadAvatarCallback(viewModel);
            // The file is sent in the form field "icon", and the response is parsed as
            // ModifyUserIcon.
            apiClient.factory.uploadFile("/ZWxq5y2wpxJ9o-oFs-kiwg==/FYy-hSGaThtx5pFzHtnxJAZYuSrjYxOcnYepCOcSx7o=", "icon", file,
                    ModifyUserIcon.class, uploadCallback);
        }
    }
}
