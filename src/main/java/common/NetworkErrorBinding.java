package common;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The network-error block of a screen (tapped to retry).
 */
public final class NetworkErrorBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout networkLayout;

    public NetworkErrorBinding(LinearLayout root, LinearLayout networkLayout) {
        this.root = root;
        this.networkLayout = networkLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
