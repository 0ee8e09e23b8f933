package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.response.CountryRe;

import java.util.List;

import app.core.VipManager;

/**
 * Fills the country drawer once the VIP status is known (IndexFragment.applyCountryList). When
 * the status can't be had, the user counts as not VIP.
 */
public class CountrySelectCallback implements VipManager.VipCallback {
    public final IndexFragment fragment;
    public final CountryRe allItem;
    public final List list;

    public CountrySelectCallback(IndexFragment fragment, CountryRe allItem, List list) {
        this.fragment = fragment;
        this.allItem = allItem;
        this.list = list;
    }

    @Override
    public void onSuccess3(Object subKey, int state) {
        IndexFragment.applyCountryList(fragment, state, allItem, list);
    }

    @Override
    public void onFailure3(Object subKey) {
        IndexFragment.applyCountryList(fragment, 0, allItem, list);
    }
}
