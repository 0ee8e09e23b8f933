package com.lannelio.wooui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages only when told to (setCurrentItem), not by swiping, so that the pages'
 * own horizontal pagers and lists get the swipes.
 */
public class WooViewPager extends ViewPager {
    public WooViewPager(Context context) {
        super(context);
    }

    public WooViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
