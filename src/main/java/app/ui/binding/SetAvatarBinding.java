package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_set_avatar, bound by SetAvatarActivity.
 */
public final class SetAvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView avatarView;
    public final TextView tvUpload;
    public final TextView tvSkip;

    public SetAvatarBinding(@NonNull LinearLayout rootView, ImageView avatarView, TextView tvUpload, TextView tvSkip) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.tvUpload = tvUpload;
        this.tvSkip = tvSkip;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
