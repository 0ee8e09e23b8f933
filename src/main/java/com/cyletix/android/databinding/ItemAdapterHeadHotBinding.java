package com.cyletix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;

/**
 * A banner user in the popular tab's header (layout item_adapter_head_hot).
 */
public final class ItemAdapterHeadHotBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivHotHeadHead;
    public final TextView tvHotHeadName;

    public ItemAdapterHeadHotBinding(LinearLayout rootView, ImageView ivHotHeadHead, TextView tvHotHeadName) {
        this.rootView = rootView;
        this.ivHotHeadHead = ivHotHeadHead;
        this.tvHotHeadName = tvHotHeadName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdapterHeadHotBinding bind(View rootView) {
        ImageView head = ViewBindings.findChildViewById(rootView, R.id.iv_hot_head_head);
        TextView name = ViewBindings.findChildViewById(rootView, R.id.tv_hot_head_name);
        if (head == null || name == null) {
            int id = head == null ? R.id.iv_hot_head_head : R.id.tv_hot_head_name;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemAdapterHeadHotBinding((LinearLayout) rootView, head, name);
    }
}
