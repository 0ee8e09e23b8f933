/*
 * Holds a LinearLayout root with a RecyclerView and two parts supplied by the caller, a
 * LoadingBinding header and a PathHolder footer. The constructor assigns each once, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat3.PathHolder;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout root;

    public final LoadingBinding header;

    public final PathHolder footer;

    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(
            LinearLayout root,
            LoadingBinding header,
            PathHolder footer,
            RecyclerView recyclerView) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
