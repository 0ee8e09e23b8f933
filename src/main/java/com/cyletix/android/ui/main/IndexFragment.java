/*
 * Drives a home screen with two pager pages, PopularFragment and VideoFragment, two tab labels and
 * a drawer holding a country list. onCreateView binds the views, and initView builds the pager,
 * reversing the page order under a right-to-left locale, so updateTabStyles, onClick and
 * refreshPage map pager indices back to logical tabs. Country data arrives in showData, which adds
 * an "all" item and asks VipManager for the VIP status. The static helpers then choose the
 * selected country from that status, and refreshPage hands it to PopularFragment. initView
 * registers with EventBus, and onDestroyView unregisters and drops VipManager callbacks under the
 * same toString() key.
 */
package com.cyletix.android.ui.main;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.CountryAdapter;
import app.adapter.TabPagerAdapter;
import app.analytics.AnalyticsReporter;
import bindings.FragmentIndexBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.RefreshListBinding;
import com.cyletix.android.R;
import com.cyletix.android.ui.vip.VipActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannelio.woodata.entities.response.CountryRe;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.BaseWooActivity;
import common.ViewPair;
import app.core.VipManager;
import app.hot.PopularFragment;
import app.hot.RefreshRunnable;
import mvvm.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Pager pages in adapter order: PopularFragment at index 0 and VideoFragment at 1, swapped
     * when isRtl is true; filled in initView.
     */
    public List<Fragment> fragments;

    /**
     * True when the default locale lays out right to left; every mapping between a pager index and
     * a logical tab depends on it.
     */
    public boolean isRtl;

    /**
     * Label of the synthetic "all" country item that showData builds; read from resources in
     * initView before any data arrives.
     */
    public String allLabel = "";

    public static final int START_INDEX = 0;

    /**
     * Adapter of the drawer's country list; its extra field holds the value of the selected
     * country, which is what refreshPage receives.
     */
    public CountryAdapter countryAdapter;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration at the end of initView.
        EventBus.getDefault().unregister(this);
        // Removes the VipManager callbacks that showData registers under this same toString() key.
        VipManager.VipHolder.instance.removeCallbacks(toString());
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are mirrored under RTL, and updateTabStyles maps them back before
        // restyling.
        updateTabStyles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Handles a tap on the country at position. VIP status 1 selects the tapped country and
     * refreshes PopularFragment with it. Any other status leaves the selection alone and opens
     * VipActivity, unless the tapped value equals the login user's own country, in which case
     * nothing happens. In both branches a null adapter, null data or a position at or past the
     * data size is ignored.
     */
    public static void handleCountryItemClick(IndexFragment indexFragment, int vipStatus, int position) {
        if (vipStatus != 1) {
            CountryAdapter countryAdapter2 = indexFragment.countryAdapter;
            if (countryAdapter2 != null && countryAdapter2.getData() != null && position < countryAdapter2.getData().size()) {
                Object obj = ((CountryRe) indexFragment.countryAdapter.getData().get(position)).value;
                if (!KeyValueData.getInstance().getLoginUser().country.equals(obj)) {
                    // Set on the analytics singleton before VipActivity starts, which marks this
                    // country list as the source.
                    AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "hot_country";
                    VipActivity.start(indexFragment.getContext());
                }
            }
        } else {
            CountryAdapter countryAdapter3 = indexFragment.countryAdapter;
            if (countryAdapter3 != null && countryAdapter3.getData() != null && position < countryAdapter3.getData().size()) {
                CountryAdapter countryAdapter4 = indexFragment.countryAdapter;
                // The selection is stored on the adapter and redrawn before the refresh, which
                // reads it back from extra.
                countryAdapter4.extra = ((CountryRe) countryAdapter4.getData().get(position)).value;
                countryAdapter4.notifyDataSetChanged();
                indexFragment.refreshPage((String) indexFragment.countryAdapter.extra);
            }
        }
    }

    /**
     * Installs the country list with countryRe placed first and chooses the selection. Status 1
     * selects countryRe itself. Other statuses select the first entry whose value matches the
     * login user's country. If nothing matches, extra keeps its previous value. A null list
     * becomes an empty list. Example: a non-VIP user with country DE and list [FR, DE] gives extra
     * DE, list [countryRe, FR, DE] and refreshPage(DE).
     */
    public static void applyCountryList(IndexFragment indexFragment, int vipStatus, CountryRe countryRe, List list) {
        if (list == null) {
            list = new ArrayList();
        }
        if (vipStatus != 1) {
            boolean findMy = false;
            CountryRe myCountry = null;
            // The search stops at the first match, so later entries with the same value are not
            // looked at.
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CountryRe countryRe2 = (CountryRe) it.next();
                if (countryRe2.value.equals(KeyValueData.getInstance().getLoginUser().country)) {
                    myCountry = countryRe2;
                    findMy = true;
                    break;
                }
            }
            // Without a match the selection stays as it was; the list is still installed and the
            // page is refreshed with the old extra.
            if (!findMy) {
                list.add(0, countryRe);
                indexFragment.countryAdapter.setList(list);
                indexFragment.refreshPage((String) indexFragment.countryAdapter.extra);
                return;
            }
            CountryAdapter countryAdapter2 = indexFragment.countryAdapter;
            countryAdapter2.extra = myCountry.value;
            countryAdapter2.notifyDataSetChanged();
        } else {
            CountryAdapter countryAdapter3 = indexFragment.countryAdapter;
            countryAdapter3.extra = countryRe.value;
            countryAdapter3.notifyDataSetChanged();
        }
        // countryRe is prepended only after the search, so it is never taken as the user's own
        // country.
        list.add(0, countryRe);
        indexFragment.countryAdapter.setList(list);
        indexFragment.refreshPage((String) indexFragment.countryAdapter.extra);
    }

    /**
     * Passes a country to the PopularFragment page and schedules its reload. The page is looked up
     * at pager index 1 under RTL and at 0 otherwise, which is where it sits after initView's
     * reversal of two pages. If the page has no binding or refresh layout yet, the country is not
     * stored and no reload is posted. Otherwise refresh and load-more are enabled, country is set,
     * and a RefreshRunnable runs 400 ms later on the page's mainHandler.
     */
    public void refreshPage(String str) {
        Fragment fragment = (Fragment) ((FragmentIndexBinding) this.binding).indexSvp.getAdapter().instantiateItem(((FragmentIndexBinding) this.binding).indexSvp, isRtl ? 1 : 0);
        if (fragment instanceof PopularFragment) {
            PopularFragment popularFragment = (PopularFragment) fragment;
            Object listBinding = popularFragment.binding;
            if (listBinding != null) {
                SmartRefreshLayout refreshLayout = ((RefreshListBinding) listBinding).refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    popularFragment.country = str;
                    popularFragment.mainHandler.postDelayed(new RefreshRunnable(popularFragment), 400L);
                }
            }
        }
    }

    /**
     * Turns a pager position into a logical tab, 0 for tvFollow and 1 for tvIndexPrevalent. The
     * active label is styled black, 22 sp and bold, and the other one color_908888, 15 sp and
     * normal. The filter button shows only on tab 0, and a position other than 0 or 1 changes
     * nothing.
     */
    public final void updateTabStyles(int position) {
        if (isRtl) {
            // Mirrors the index: with two pages, position 0 becomes 1 and position 1 becomes 0.
            position = fragments.size() - 1 - position;
        }
        if (position == 0) {
            ((FragmentIndexBinding) binding).tvFollow.setTextColor(getResources().getColor(R.color.black));
            ((FragmentIndexBinding) binding).tvFollow.setTextSize(22.0f);
            ((FragmentIndexBinding) binding).tvFollow.setTypeface(Typeface.defaultFromStyle(1));
            ((FragmentIndexBinding) binding).tvFollow.setSelected(true);
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setTextColor(getResources().getColor(R.color.color_908888));
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setTextSize(15.0f);
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setTypeface(Typeface.defaultFromStyle(0));
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setSelected(false);
            ((FragmentIndexBinding) binding).rlFilter.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setTextColor(getResources().getColor(R.color.black));
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setTextSize(22.0f);
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setTypeface(Typeface.defaultFromStyle(1));
            ((FragmentIndexBinding) binding).tvIndexPrevalent.setSelected(true);
            ((FragmentIndexBinding) binding).tvFollow.setTextColor(getResources().getColor(R.color.color_908888));
            ((FragmentIndexBinding) binding).tvFollow.setTextSize(15.0f);
            ((FragmentIndexBinding) binding).tvFollow.setTypeface(Typeface.defaultFromStyle(0));
            ((FragmentIndexBinding) binding).tvFollow.setSelected(false);
            ((FragmentIndexBinding) binding).rlFilter.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Each label jumps to its own page's pager index, flipped under RTL; the page change then
        // calls onPageSelected, which restyles the tabs.
        if (view == ((FragmentIndexBinding) binding).tvFollow) {
            ((FragmentIndexBinding) binding).indexSvp.setCurrentItem(isRtl ? 1 : 0);
        } else if (view == ((FragmentIndexBinding) binding).tvIndexPrevalent) {
            ((FragmentIndexBinding) binding).indexSvp.setCurrentItem(!isRtl ? 1 : 0);
        }
    }

    /**
     * Binds the layout by hand: each required child is looked up in turn, and the first missing
     * one ends the chain with a NullPointerException naming that view's resource. The layout root
     * is cast straight to DrawerLayout, so it must be one. On success the binding is stored in the
     * inherited binding field, which every other method casts to FragmentIndexBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        DrawerLayout drawerLayout = (DrawerLayout) view;
        // id holds the view currently being looked up, so the throw at the end can name whichever
        // lookup failed.
        int id = R.id.index_svp;
        ViewPager indexSvp = (ViewPager) ViewBindings.findChildViewById(view, R.id.index_svp);
        if (indexSvp != null) {
            id = R.id.ll_load;
            View llLoadView = ViewBindings.findChildViewById(view, R.id.ll_load);
            if (llLoadView != null) {
                LoadingBinding llLoad = LoadingBinding.bindWithTitleOne(llLoadView);
                id = R.id.ll_network;
                View llNetworkView = ViewBindings.findChildViewById(view, R.id.ll_network);
                if (llNetworkView != null) {
                    LinearLayout networkRoot = (LinearLayout) llNetworkView;
                    // The network-error LinearLayout fills both slots of the pair; initView and
                    // showData use second.
                    ViewPair llNetwork = new ViewPair(networkRoot, networkRoot);
                    id = R.id.ll_right;
                    LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_right);
                    if (llRight != null) {
                        id = R.id.llt_index;
                        LinearLayout lltIndex = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llt_index);
                        if (lltIndex != null) {
                            id = R.id.rl_filter;
                            FrameLayout rlFilter = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rl_filter);
                            if (rlFilter != null) {
                                id = R.id.rv_country;
                                RecyclerView rvCountry = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_country);
                                if (rvCountry != null) {
                                    id = R.id.tv_follow;
                                    TextView tvFollow = (TextView) ViewBindings.findChildViewById(view, R.id.tv_follow);
                                    if (tvFollow != null) {
                                        id = R.id.tv_index_prevalent;
                                        TextView tvIndexPrevalent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_index_prevalent);
                                        if (tvIndexPrevalent != null) {
                                            id = R.id.tv_index_ranking;
                                            TextView tvIndexRanking = (TextView) ViewBindings.findChildViewById(view, R.id.tv_index_ranking);
                                            if (tvIndexRanking != null) {
                                                id = R.id.tv_nearby;
                                                TextView tvNearby = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nearby);
                                                if (tvNearby != null) {
                                                    // The DrawerLayout root is passed twice, as the root
                                                    // view and as the drawerLayout field that initView
                                                    // uses.
                                                    return ((FragmentIndexBinding) (binding = new FragmentIndexBinding(drawerLayout, drawerLayout, indexSvp, llLoad, llNetwork,
                                                            llRight, lltIndex, rlFilter, rvCountry, tvFollow, tvIndexPrevalent, tvIndexRanking,
                                                            tvNearby))).rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds that lookup's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs with the binding already set. Builds the pager, tabs, drawer and country list, wires
     * the view model observers and starts the first country load.
     */
    @Override
    public void initView() {

        // Loaded here so the "all" item built in showData has its label.
        allLabel = getResources().getString(R.string.index_all);

        Locale locale = Locale.getDefault();
        // Compares against the value Android uses for the right-to-left layout direction.
        isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == 1;


        fragments = new ArrayList<>();
        fragments.add(new PopularFragment());
        fragments.add(new VideoFragment());

        if (isRtl) {
            // With two pages, the reversal puts PopularFragment at index 1 and VideoFragment at 0.
            Collections.reverse(fragments);
        }

        // The offscreen limit of size minus one keeps one page on each side of the current one, so
        // with two pages both are retained.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        ((FragmentIndexBinding) binding).indexSvp.setAdapter(tabPagerAdapter);
        ((FragmentIndexBinding) binding).indexSvp.setCurrentItem(0);
        ((FragmentIndexBinding) binding).indexSvp.setOffscreenPageLimit(fragments.size() - 1);
        ((FragmentIndexBinding) binding).indexSvp.addOnPageChangeListener(this);
        ((FragmentIndexBinding) binding).tvFollow.setOnClickListener(this);
        ((FragmentIndexBinding) binding).tvIndexPrevalent.setOnClickListener(this);
        // RTL starts on the last index, where PopularFragment sits after the reversal, and
        // updateTabStyles maps it back to tab 0. The explicit calls style the first page because
        // the listener was added only after setCurrentItem(0).
        if (isRtl) {
            ((FragmentIndexBinding) binding).indexSvp.setCurrentItem(fragments.size() - 1);
            updateTabStyles(fragments.size() - 1);
        } else {
            updateTabStyles(0);
        }

        MainDrawerToggle mainDrawerToggle = new MainDrawerToggle(this, getActivity(), ((FragmentIndexBinding) binding).drawerLayout, null, 0, 0);
        // Locked closed: the drawer opens only from the filter button, not by swiping.
        ((FragmentIndexBinding) binding).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ((FragmentIndexBinding) binding).drawerLayout.addDrawerListener(mainDrawerToggle);
        ((FragmentIndexBinding) binding).rlFilter.setOnClickListener(new IndexClickListener(this, 1));
        // Sync the toggle indicator with the current state of the drawer.
        mainDrawerToggle.syncState();
        // Item taps go to HomeItemClickListener. Results and errors from the view model go to
        // IndexObserver instances with selectors 0 and 1. Taps on the network-error view go to
        // IndexClickListener with selector 0.
        countryAdapter = new CountryAdapter();
        ((FragmentIndexBinding) binding).rvCountry.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentIndexBinding) binding).rvCountry.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener(new HomeItemClickListener(this));
        ((IndexViewModel) viewModel).resultLiveData.observe(getViewLifecycleOwner(), new IndexObserver(this, 0));
        ((IndexViewModel) viewModel).errorLiveData.observe(getViewLifecycleOwner(), new IndexObserver(this, 1));
        ((FragmentIndexBinding) binding).llLoad.getRoot().setOnTouchListener(LoadingTouchListener.INSTANCE);
        ((LinearLayout) ((FragmentIndexBinding) binding).llNetwork.second).setOnClickListener(new IndexClickListener(this, 0));
        ((IndexViewModel) viewModel).loadCountries();
        // Registered last, after all views are wired; onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinishEvent(PayFinishEvent payFinishEvent) {
        // After a payment the VIP status may have changed: the countries are loaded again, and
        // showData applies the selection for the new status (a new VIP gets "all").
        ((IndexViewModel) viewModel).loadCountries();
    }

    /**
     * The host activity must be a BaseWooActivity or the cast throws; the status bar mode is set
     * again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseWooActivity) getActivity()).setStatusBarMode(true);
    }

    /**
     * Receives the loaded country list. Hides the loading and network-error views, shows the index
     * layout and builds the "all" item with type -1. The selection is then left to the VIP status
     * lookup, whose CountrySelectCallback gets the item and the list as received.
     */
    @Override
    public void showData(Object obj) {
        List list = (List) obj;
        ((FragmentIndexBinding) binding).llLoad.getRoot().setVisibility(View.GONE);
        ((LinearLayout) (((FragmentIndexBinding) binding).llNetwork.second)).setVisibility(View.GONE);
        ((FragmentIndexBinding) binding).lltIndex.setVisibility(View.VISIBLE);
        CountryRe allItem = new CountryRe();
        allItem.type = -1;
        allItem.label = allLabel;
        allItem.value = "";
        // The toString() key lets onDestroyView remove this request if the view goes away first.
        VipManager.VipHolder.instance.requestVipStatus(toString(), new CountrySelectCallback(this, allItem, list));
    }
}
