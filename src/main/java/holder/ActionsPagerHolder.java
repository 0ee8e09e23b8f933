package holder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.HeadHotBinding;
import com.lannelio.wooui.views.StrokeTextView;

/**
 * The popular tab's banner header (layout header_hot): the batch say-hi head, the horizontal list
 * of banner users and the title.
 */
public final class ActionsPagerHolder implements ViewBinding {
    public final LinearLayout root;
    public final HeadHotBinding headView;
    public final RecyclerView listView;
    public final StrokeTextView titleView;

    public ActionsPagerHolder(LinearLayout root, HeadHotBinding headView, RecyclerView listView, StrokeTextView titleView) {
        this.root = root;
        this.headView = headView;
        this.listView = listView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
