package com.lannelio.woochat.databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyletix.android.R;

/**
 * The views of activity_scan_image: a pager and its "n/total" counter.
 */
public final class ActivityScanImageBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ViewPager2 viewPager;
    public final TextView pageIndicator;

    private ActivityScanImageBinding(RelativeLayout root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.view_pager);
        this.pageIndicator = root.findViewById(R.id.tv_index);
    }

    public static ActivityScanImageBinding inflate(LayoutInflater inflater) {
        return new ActivityScanImageBinding((RelativeLayout) inflater.inflate(R.layout.activity_scan_image, null, false));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
