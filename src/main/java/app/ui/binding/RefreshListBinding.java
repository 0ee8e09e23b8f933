/*
 * Pairs a LinearLayout root with a RecyclerView and a SmartRefreshLayout, all assigned once in the
 * constructor, so callers can set up the list and its refresh handling directly. getRoot returns
 * the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding(
            LinearLayout root,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
