package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.NetworkErrorBinding;

/**
 * Views of fragment_follow (ui.follow.FollowFragment): the search bar, the user list, and the
 * loading and network-error blocks.
 */
public final class FollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    public final EditText etSearch;
    public final LoadingBinding llLoad;
    public final NetworkErrorBinding llNetwork;
    public final LinearLayout llSearch;
    public final RecyclerView rvFollow;

    /** llContent, the block holding the search bar and the list, is accepted but not kept. */
    public FollowBinding(@NonNull LinearLayout root, EditText etSearch, LinearLayout llContent, LoadingBinding llLoad,
                         NetworkErrorBinding llNetwork, LinearLayout llSearch, RecyclerView rvFollow) {
        this.root = root;
        this.etSearch = etSearch;
        this.llLoad = llLoad;
        this.llNetwork = llNetwork;
        this.llSearch = llSearch;
        this.rvFollow = rvFollow;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
