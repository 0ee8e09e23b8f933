/*
 * Keeps references to a LinearLayout root with an icon, a title and a subtitle, taken from the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemImageTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * subtitle comes before title and both are TextView, so swapping them compiles but binds the
     * wrong views.
     */
    public ItemImageTextBinding(@NonNull LinearLayout rootView, ImageView icon, LinearLayout tagsLayout,
        TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
