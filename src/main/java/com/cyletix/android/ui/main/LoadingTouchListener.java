package com.cyletix.android.ui.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows touches on the loading view, so the page under it can't be used while it shows.
 */
public final class LoadingTouchListener implements View.OnTouchListener {
    public static final LoadingTouchListener INSTANCE = new LoadingTouchListener();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
