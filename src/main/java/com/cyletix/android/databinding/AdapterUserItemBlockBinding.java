package com.cyletix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;

/**
 * A blocked user's row (layout adapter_user_item_block): avatar and nickname.
 */
public final class AdapterUserItemBlockBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivVisitorHeader;
    public final TextView tvBlockNickname;

    public AdapterUserItemBlockBinding(LinearLayout rootView, ImageView ivVisitorHeader, TextView tvBlockNickname) {
        this.rootView = rootView;
        this.ivVisitorHeader = ivVisitorHeader;
        this.tvBlockNickname = tvBlockNickname;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterUserItemBlockBinding bind(View rootView) {
        ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.iv_visitor_header);
        TextView name = ViewBindings.findChildViewById(rootView, R.id.tv_block_nickname);
        if (avatar == null || name == null) {
            int id = avatar == null ? R.id.iv_visitor_header : R.id.tv_block_nickname;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new AdapterUserItemBlockBinding((LinearLayout) rootView, avatar, name);
    }
}
