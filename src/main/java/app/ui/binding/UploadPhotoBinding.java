package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;

/**
 * Views of activity_upload_photo (UploadPhotoActivity, the own photos).
 */
public final class UploadPhotoBinding implements ViewBinding {

    /** The network error block: its root and the retry button. */
    public static final class ErrorView {
        public final View root;
        public final TextView retryView;

        public ErrorView(View root, TextView retryView) {
            this.root = root;
            this.retryView = retryView;
        }
    }

    @NonNull
    public final LinearLayout root;
    public final ImageView backView;
    /** The photo grid. */
    public final RecyclerView contentView;
    public final ErrorView errorView;

    private UploadPhotoBinding(View root) {
        this.root = (LinearLayout) root;
        backView = find(root, R.id.iv_back);
        contentView = find(root, R.id.rv_photos);
        errorView = new ErrorView(find(root, R.id.ll_network), find(root, R.id.tv_retry));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static UploadPhotoBinding inflate(LayoutInflater inflater) {
        return new UploadPhotoBinding(inflater.inflate(R.layout.activity_upload_photo, null, false));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
