package com.cyletix.android.ui.main;

import androidx.core.view.GravityCompat;

import app.core.VipManager;
import bindings.FragmentIndexBinding;

/**
 * Applies a country tap once the VIP status is known, and closes the drawer.
 */
public class ItemSelectCallback implements VipManager.VipCallback {
    public final IndexFragment fragment;
    public final int position;

    public ItemSelectCallback(IndexFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess3(Object subKey, int state) {
        ((FragmentIndexBinding) fragment.binding).drawerLayout.closeDrawer(GravityCompat.END);
        IndexFragment.handleCountryItemClick(fragment, state, position);
    }

    @Override
    public void onFailure3(Object subKey) {
    }
}
