/*
 * Handles a finished avatar upload by hiding the loading indicator, storing the returned icon URL
 * in the activity's avatarUrl field and loading that URL into the icon view.
 */
package com.cyletix.android.ui.userinfo;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.ModifyUserIcon;

import image.ImageLoader;

public class AvatarUploadObserver implements Observer {
    public final UploadAvatarActivity activity;

    public AvatarUploadObserver(UploadAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ModifyUserIcon modifyUserIconRe = (ModifyUserIcon) value;
        activity.dismissLoading();
        UploadAvatarActivity activity2 = activity;
        String avatarUrl = modifyUserIconRe.icon;
        activity2.avatarUrl = avatarUrl;
        // The image is requested at the icon view's current width and height, which are 0 if the
        // view has not been laid out yet; icon_placeholder is the placeholder image.
        ImageLoader.load(activity2.baseActivity, avatarUrl, activity2.binding.icon, activity2.binding.icon.getWidth(), activity2.binding.icon.getHeight(), R.mipmap.icon_placeholder, -1);
    }
}
