package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The chat's actions panel (woo_im_msg_actions_layout): a pager of input actions with its page
 * indicator.
 */
public final class ActionsPagerHolder {
    /** The panel, shown or hidden as a whole. */
    public final LinearLayout container;

    public ActionsPagerHolder(LinearLayout root, LinearLayout indicator, LinearLayout container,
                              ViewPager viewPager) {
        this.container = container;
    }
}
