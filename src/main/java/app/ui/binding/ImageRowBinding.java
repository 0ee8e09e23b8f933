/*
 * Wraps an inflated RelativeLayout row so its icon and inner container can be reached directly.
 * The constructor stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ImageView icon;

    public final RelativeLayout container;

    public ImageRowBinding(
            RelativeLayout root,
            ImageView badge,
            ImageView icon,
            RelativeLayout container,
            int i) {
        // Each branch assigns all three final fields, because Java requires every path through the
        // constructor to set each of them exactly once.
        switch(i) {
            case 1:
                this.root = root;
                this.icon = icon;
                this.container = container;
                break;
            default:
                this.root = root;
                this.icon = icon;
                this.container = container;
        }
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
