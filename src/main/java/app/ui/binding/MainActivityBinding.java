/*
 * Holds the main screen's RelativeLayout root together with its bottom navigation view and view
 * pager, all set once in the constructor, so callers can reach each directly. getRoot returns the
 * root.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannelio.wooui.views.WooViewPager;

import androidx.viewbinding.ViewBinding;

public final class MainActivityBinding implements ViewBinding {
    public final RelativeLayout root;

    public final BottomNavigationView bottomNav;

    public final WooViewPager viewPager;

    public MainActivityBinding(
            RelativeLayout root,
            BottomNavigationView bottomNav,
            WooViewPager viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
