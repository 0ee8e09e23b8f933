/*
 * Keeps references to a list item's RelativeLayout root, its content LinearLayout, a PathHolder
 * loading layout and a RecyclerView, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat3.PathHolder;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final PathHolder loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are positional: contentView comes fourth, after emptyTipsView and errorView, and
     * recyclerView comes last.
     */
    public ListItemBinding(@NonNull RelativeLayout rootView, ContactsLoadCallback emptyTipsView, TextView errorView,
                            LinearLayout contentView, PathHolder loadingLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
