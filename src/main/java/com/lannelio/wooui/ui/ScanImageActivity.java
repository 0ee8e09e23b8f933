/*
 * Shows a list of strings in a horizontal ViewPager2, opened at a chosen index, with a
 * "current/total" counter that follows the page. start packs the list and index into the intent.
 * onCreate reads them back, hands the list to the adapter and jumps to the index. A page-change
 * callback then keeps the counter in step.
 */
package com.lannelio.wooui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.VipItemAdapter;

import com.lannelio.wooui.activity.WooActivity;

import java.io.Serializable;
import java.util.List;

import com.lannelio.woochat.databinding.ActivityScanImageBinding;

import p9.BaseViewModel;

public class ScanImageActivity extends WooActivity<BaseViewModel, ActivityScanImageBinding> {
    public static final int INITIAL_POSITION = 0;
    
    public VipItemAdapter adapter;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * The list is cast to Serializable, so a List implementation that does not implement it throws
     * ClassCastException here. The keys "list" and "position" must match the ones read in
     * onCreate.
     */
    public static void start(Context context, List<String> list, int position){
        Intent intent = new Intent(context, ScanImageActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
    
    /**
     * Hides the counter when there are zero or one items. Otherwise the zero-based position is
     * shown one-based: position 2 of 5 items gives "3/5".
     */
    public final void updatePageIndicator(int position) {
        binding.pageIndicator.setVisibility(adapter.getItemCount() > 1 ? View.VISIBLE : View.GONE);
        binding.pageIndicator.setText((position + 1) + "/" + adapter.getItemCount());
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarMode(false);
        binding = ActivityScanImageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new VipItemAdapter(3);
        binding.viewPager.setAdapter(adapter);
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        // A missing extra falls back to the first page.
        int position = getIntent().getIntExtra("position", INITIAL_POSITION);
        adapter.setList(list);
        // 两种模式下都记录当前位置
        switch (adapter.itemType) {
            case 2:
                adapter.selectedPosition = position;
                break;
            default:
                adapter.selectedPosition = position;
                break;
        }
        binding.viewPager.setCurrentItem(position, false);
        
        // setCurrentItem above jumps without a scroll animation and runs before the callback is
        // registered, so the counter for the opening page must be set by hand here.
        updatePageIndicator(position);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updatePageIndicator(position);
            }
        });
    }
}
