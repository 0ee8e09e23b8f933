/*
 * Shows or hides a video card's report panel on click: mode 0 makes the panel visible, and every
 * other mode hides it. VideoPageAdapter uses 0 for the more icon and 1 for the panel's own
 * background.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.ProfileCardBinding;

public final class VisibilityClickListener
        implements View.OnClickListener {

    public final ProfileCardBinding binding;
    public final int mode;

    public VisibilityClickListener(ProfileCardBinding binding,
                            int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((RelativeLayout) binding.reportPanel.root).setVisibility(View.VISIBLE);
                break;
            default:
                ((RelativeLayout) binding.reportPanel.root).setVisibility(View.GONE);
                break;
        }
    }
}
