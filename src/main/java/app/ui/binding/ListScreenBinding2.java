/*
 * Keeps references to a list screen's LinearLayout root, a nested LoadingBinding used as its title
 * bar, a PathHolder loading layout and a RecyclerView, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat3.PathHolder;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A whole LoadingBinding rather than a single view, so its contentView and titleView are
     * reached through this field.
     */
    @NonNull
    public final LoadingBinding titleBar;

    @NonNull
    public final PathHolder loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ListScreenBinding2(@NonNull LinearLayout rootView, LoadingBinding titleBar,
                               PathHolder loadingLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
