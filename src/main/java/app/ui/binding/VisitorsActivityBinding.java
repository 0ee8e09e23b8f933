package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;

/**
 * Views of activity_visitors (VisitorsActivity and RecentVisitorsActivity).
 */
public final class VisitorsActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    public final TextView headTitle;
    public final TextView visitorCount;
    public final RecyclerView visitors;
    public final TextView unlock;
    public final LinearLayout contentLayout;
    public final LinearLayout loadingLayout;
    public final LinearLayout networkLayout;

    private VisitorsActivityBinding(RelativeLayout root, TextView headTitle, TextView visitorCount, RecyclerView visitors,
                                    TextView unlock, LinearLayout contentLayout, LinearLayout loadingLayout,
                                    LinearLayout networkLayout) {
        this.root = root;
        this.headTitle = headTitle;
        this.visitorCount = visitorCount;
        this.visitors = visitors;
        this.unlock = unlock;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.networkLayout = networkLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static VisitorsActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_visitors, null, false);
        return new VisitorsActivityBinding((RelativeLayout) view, find(view, R.id.tv_head_title),
                find(view, R.id.tv_visitor_count), find(view, R.id.rv_visitors), find(view, R.id.tv_unlock),
                find(view, R.id.ll_content), find(view, R.id.ll_load), find(view, R.id.ll_network));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
