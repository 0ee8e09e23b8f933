package app.login;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyletix.android.ui.login.SetAvatarActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.core.PictureHelper;
import app.ui.binding.SetAvatarBinding;

import java.util.List;

/**
 * Callback for avatar image selection.
 * <p>
 * Stores the selected files and updates the avatar preview when an image is selected.
 * </p>
 */
public class AvatarSelectCallback implements PictureHelper.PictureCallback {

    public final SetAvatarActivity activity;

    public AvatarSelectCallback(final SetAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // The files are stored even if the first entry is null, so the upload button sees whatever
        // list was produced.
        activity.selectedFiles = PictureHelper.toFiles(result, activity.getContentResolver());
        // Preview loads only from the first result; an empty result list throws here.
        if (result.get(0) != null) {
            String path = result.get(0).getPath();
            ImageView avatarView = ((SetAvatarBinding) activity.binding).avatarView;
            Glide.with(activity).load(path).into(avatarView);
        }
    }
}
