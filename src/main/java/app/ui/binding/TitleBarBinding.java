/*
 * Wraps a RelativeLayout title bar in the ViewBinding interface; the constructor sets root, and
 * getRoot returns it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleBarBinding implements ViewBinding {
    public final RelativeLayout root;

    public TitleBarBinding(
            RelativeLayout root,
            ImageView backIcon) {
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
