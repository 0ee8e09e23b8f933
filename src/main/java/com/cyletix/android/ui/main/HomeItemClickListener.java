package com.cyletix.android.ui.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.core.VipManager;

/**
 * A tap on a country: the VIP status decides what happens (IndexFragment.handleCountryItemClick).
 */
public class HomeItemClickListener implements OnItemClickListener {
    public final IndexFragment fragment;

    public HomeItemClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        VipManager.VipHolder.instance.requestVipStatus(fragment.toString(), new ItemSelectCallback(fragment, position));
    }
}
