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
import com.youth.banner.Banner;

/**
 * Views of activity_diamond (DiamondActivity).
 */
public final class DiamondActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    public final Banner banner;
    /** The diamond balance. */
    public final TextView titleText;
    /** The diamond goods. */
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final LinearLayout loadingLayout;
    public final LinearLayout networkLayout;

    private DiamondActivityBinding(RelativeLayout root, Banner banner, TextView titleText, RecyclerView recyclerView,
                                   LinearLayout contentLayout, LinearLayout loadingLayout, LinearLayout networkLayout) {
        this.root = root;
        this.banner = banner;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.networkLayout = networkLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static DiamondActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_diamond, null, false);
        return new DiamondActivityBinding((RelativeLayout) view, find(view, R.id.banner), find(view, R.id.tv_diamond_balance),
                find(view, R.id.rv_diamond), find(view, R.id.ll_content), find(view, R.id.ll_load),
                find(view, R.id.ll_network));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
