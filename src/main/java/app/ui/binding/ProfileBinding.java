package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps four frames and a list, all typed as Object, so callers must cast them.
 */
public final class ProfileBinding implements ViewBinding {
    public final Object header;

    public final Object body;

    public final Object footer;

    public final Object sidebar;

    public final Object listView;

    /**
     * root, the three icons and the three texts are not stored.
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
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.sidebar = sidebar;
        this.listView = listView;
    }
}
