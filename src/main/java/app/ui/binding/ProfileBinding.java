/*
 * Lets code that inflated a RelativeLayout screen reach its frame containers and RecyclerView by
 * name. Every reference is fixed at construction, and getRoot hands back the root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, four frames and a list.
 */
public final class ProfileBinding implements ViewBinding {
    public final RelativeLayout root;

    public final FrameLayout header;

    public final FrameLayout body;

    public final FrameLayout footer;

    public final FrameLayout sidebar;

    public final RecyclerView listView;

    /**
     * The three icons and the three texts are not stored.
     */
    public ProfileBinding(
            RelativeLayout root,
            FrameLayout header,
            FrameLayout body,
            FrameLayout footer,
            FrameLayout sidebar,
            ImageView icon1,
            ImageView icon2,
            ImageView icon3,
            RecyclerView listView,
            TextView text1,
            TextView text2,
            TextView text3) {
        // The four FrameLayout arguments share one type, so only their position decides the field.
        // Callers must pass them in header, body, footer, sidebar order.
        this.root = root;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.sidebar = sidebar;
        this.listView = listView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
