/*
 * Wraps an inflated LinearLayout in the ViewBinding interface. The constructor keeps its root
 * argument in a final field, and getRoot returns that field unchanged.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final LinearLayout root;

    public ContainerBinding(
            LinearLayout container,
            ImageView icon,
            LinearLayout root,
            TextView titleText,
            int i) {
        // Each branch assigns root, because Java requires a final field to be set exactly once on
        // every path out of the constructor.
        switch(i) {
            case 1:
                this.root = root;
                break;
            case 2:
                this.root = root;
                break;
            default:
                this.root = root;
        }
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
