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
 * Views of activity_report (ReportActivity).
 */
public final class ReportBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final RecyclerView reasonList;
    /** The screenshot: tapping it picks one, then it shows the picked image. */
    public final ImageView ivImage;
    public final TextView submitView;

    private ReportBinding(View root) {
        this.root = (LinearLayout) root;
        reasonList = find(root, R.id.rv_reasons);
        ivImage = find(root, R.id.iv_image);
        submitView = find(root, R.id.tv_submit);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        return new ReportBinding(inflater.inflate(R.layout.activity_report, null, false));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
