package com.cyletix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;

/**
 * One user page of the message tab's user list banner (layout item_msg_online_banner).
 */
public final class ItemMsgOnlineBannerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final LinearLayout llOnline;
    public final View viewOnline;
    public final TextView tvOnline;
    public final TextView ivMsg;
    public final FrameLayout flVideo;

    public ItemMsgOnlineBannerBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvName, LinearLayout llOnline,
                                      View viewOnline, TextView tvOnline, TextView ivMsg, FrameLayout flVideo) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.llOnline = llOnline;
        this.viewOnline = viewOnline;
        this.tvOnline = tvOnline;
        this.ivMsg = ivMsg;
        this.flVideo = flVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMsgOnlineBannerBinding bind(View rootView) {
        int[] ids = {R.id.iv_avatar, R.id.tv_name, R.id.ll_online, R.id.view_online, R.id.tv_online, R.id.iv_msg,
                R.id.fl_video};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemMsgOnlineBannerBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (LinearLayout) views[2], views[3], (TextView) views[4], (TextView) views[5], (FrameLayout) views[6]);
    }
}
