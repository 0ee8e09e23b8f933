/*
 * Binds a LinearLayout holding a title TextView found by the id ViewIdRes.tv_title. The two static
 * bind methods cast the given view to LinearLayout, look the title up beneath it and build a
 * binding whose contentView is that same root, recording 1 or 2 in variant. A missing title raises
 * NullPointerException naming the id's resource name, and a root that is not a LinearLayout raises
 * ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIdRes;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    // 0 for the three-argument constructor, otherwise the value passed by the bind method
    public final int variant;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView titleView;

    public LoadingBinding(@NonNull LinearLayout rootView, LinearLayout contentView, TextView titleView, int i) {
        this.variant = i;
        // Both branches assign the same fields, so the value of i shows only in variant.
        if (i == 2) {
            this.rootView = rootView;
            this.contentView = contentView;
            this.titleView = titleView;
        } else {
            this.rootView = rootView;
            this.contentView = contentView;
            this.titleView = titleView;
        }
    }

    @NonNull
    public LinearLayout getRoot() {
        // Every case returns rootView, so variant does not change the result.
        switch (this.variant) {
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    @NonNull
    public static LoadingBinding bindWithTitleOne(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        int i = ViewIdRes.tv_title;
        // Returns null when no view with this id is found under rootView, which leads to the
        // exception below.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new LoadingBinding((LinearLayout) rootView, linearLayout, textView, 1);
        }
    }

    @NonNull
    public static LoadingBinding bindWithTitleTwo(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        int i = ViewIdRes.tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new LoadingBinding((LinearLayout) rootView, linearLayout, textView, 2);
        }
    }

    /**
     * Parameter order differs from the four-argument constructor: titleView comes before
     * contentView here.
     */
    public LoadingBinding(@NonNull LinearLayout rootView, TextView titleView, LinearLayout contentView) {
        this.variant = 0;
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentView = contentView;
    }
}
