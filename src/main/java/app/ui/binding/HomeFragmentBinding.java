/*
 * Gives typed access to a home screen inflated under a RelativeLayout: a Banner, a nested scroll
 * view, a list and a title text. It also holds a header binding and a PathHolder passed in by the
 * caller. Every field is set once in the constructor, and getRoot returns root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.chat3.PathHolder;

import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class HomeFragmentBinding implements ViewBinding {
    public final RelativeLayout root;

    public final Banner banner;

    public final NestedScrollView scrollView;
    /**
     * header and toolbar are built by the caller and handed in; this class holds the references
     * without inspecting them.
     */
    public final LoadingBinding header;
    public final PathHolder toolbar;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public HomeFragmentBinding(
            RelativeLayout root,
            Banner banner,
            ImageView icon,
            NestedScrollView scrollView,
            LoadingBinding header,
            PathHolder toolbar,
            RelativeLayout panel,
            RecyclerView recyclerView,
            TextView titleText,
            TextView subtitleText) {
        // No argument is checked for null; a null root would make getRoot return null.
        this.root = root;
        this.banner = banner;
        this.scrollView = scrollView;
        this.header = header;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
