/*
 * Gives a list screen rooted at a RelativeLayout typed access to its bottom LinearLayout and
 * RecyclerView, along with header and footer objects passed in by the caller. The constructor
 * assigns each field once, and getRoot returns root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.NetworkErrorBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list panel with a nested loading header and a network-error footer.
 */
public final class ListPanelBinding implements ViewBinding {
    public final RelativeLayout root;

    public final LoadingBinding header;

    public final NetworkErrorBinding footer;

    public final LinearLayout bottomPanel;

    public final RecyclerView listView;

    public ListPanelBinding(
            RelativeLayout root,
            ImageView icon,
            LoadingBinding header,
            NetworkErrorBinding footer,
            LinearLayout bottomPanel,
            RecyclerView listView,
            TextView titleText,
            TextView subtitleText) {
        // No argument is checked for null, so getRoot returns whatever root the caller supplied.
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.bottomPanel = bottomPanel;
        this.listView = listView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
