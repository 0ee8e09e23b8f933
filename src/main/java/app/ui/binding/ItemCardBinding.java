/*
 * Keeps references to a card item's RelativeLayout root, its icon and its title and subtitle text
 * views, taken from the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Arguments are positional and several share the TextView type, so subtitle and title must be
     * passed in their exact slots.
     */
    public ItemCardBinding(@NonNull RelativeLayout rootView, ImageView icon,
        RelativeLayout pendingLayout, TextView pendingScoresBgView,
        TextView pendingScoresView, TextView subtitle, TextView ticketView, TextView title,
        TextView viewedView) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
