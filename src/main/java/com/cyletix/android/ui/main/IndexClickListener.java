package com.cyletix.android.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;

import bindings.FragmentIndexBinding;

/**
 * Home tab clicks. kind 0: the network-error view, which loads the countries again; kind 1: the
 * filter button, which opens the country drawer.
 */
public class IndexClickListener implements View.OnClickListener {
    public final IndexFragment fragment;
    public final int kind;

    public IndexClickListener(IndexFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentIndexBinding binding = (FragmentIndexBinding) fragment.binding;
        if (kind == 0) {
            ((LinearLayout) binding.llNetwork.second).setVisibility(View.GONE);
            binding.llLoad.getRoot().setVisibility(View.VISIBLE);
            ((IndexViewModel) fragment.viewModel).loadCountries();
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
    }
}
