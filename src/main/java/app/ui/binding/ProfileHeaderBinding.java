/*
 * Holds a header laid out in a LinearLayout: a frame, left and right RelativeLayout panels and
 * three texts. Each is assigned once by the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frame;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    public ProfileHeaderBinding(
            LinearLayout root,
            FrameLayout frame,
            RelativeLayout leftPanel,
            RelativeLayout rightPanel,
            TextView titleText,
            TextView subtitleText,
            TextView actionText) {
        // The three TextView arguments are told apart only by position. Passing them in another
        // order would compile but put, say, the action text in titleText.
        this.root = root;
        this.frame = frame;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
