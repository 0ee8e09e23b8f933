/*
 * Holds a LinearLayout root together with a SmartRefreshLayout and a ViewPager2. All are assigned
 * once in the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerRefreshBinding implements ViewBinding {
    public final LinearLayout root;

    public final SmartRefreshLayout refreshLayout;

    public final ViewPager2 viewPager;

    public PagerRefreshBinding(
            LinearLayout root,
            SmartRefreshLayout refreshLayout,
            ViewPager2 viewPager) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
