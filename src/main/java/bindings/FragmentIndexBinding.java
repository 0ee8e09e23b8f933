package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.LoadingBinding;
import common.ViewPair;

/**
 * Views of the home tab (layout fragment_index): the tab titles, the pager and the country drawer.
 */
public final class FragmentIndexBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final ViewPager indexSvp;
    public final LoadingBinding llLoad;
    public final ViewPair llNetwork;
    public final LinearLayout llRight;
    public final LinearLayout lltIndex;
    public final FrameLayout rlFilter;
    public final RecyclerView rvCountry;
    public final TextView tvFollow;
    public final TextView tvIndexPrevalent;
    public final TextView tvIndexRanking;
    public final TextView tvNearby;

    public FragmentIndexBinding(DrawerLayout rootView, DrawerLayout drawerLayout, ViewPager indexSvp,
                                LoadingBinding llLoad, ViewPair llNetwork, LinearLayout llRight,
                                LinearLayout lltIndex, FrameLayout rlFilter, RecyclerView rvCountry,
                                TextView tvFollow, TextView tvIndexPrevalent, TextView tvIndexRanking,
                                TextView tvNearby) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.indexSvp = indexSvp;
        this.llLoad = llLoad;
        this.llNetwork = llNetwork;
        this.llRight = llRight;
        this.lltIndex = lltIndex;
        this.rlFilter = rlFilter;
        this.rvCountry = rvCountry;
        this.tvFollow = tvFollow;
        this.tvIndexPrevalent = tvIndexPrevalent;
        this.tvIndexRanking = tvIndexRanking;
        this.tvNearby = tvNearby;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
