package com.cyletix.android.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import bindings.FragmentIndexBinding;

/**
 * kind 0: the loaded countries go to showData; kind 1: a load error shows the network-error view
 * in place of the loading view.
 */
public class IndexObserver implements Observer<Object> {
    public final IndexFragment fragment;
    public final int kind;

    public IndexObserver(IndexFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object data) {
        if (kind == 0) {
            fragment.showData(data);
        } else {
            FragmentIndexBinding binding = (FragmentIndexBinding) fragment.binding;
            binding.llLoad.getRoot().setVisibility(View.GONE);
            ((LinearLayout) binding.llNetwork.second).setVisibility(View.VISIBLE);
        }
    }
}
