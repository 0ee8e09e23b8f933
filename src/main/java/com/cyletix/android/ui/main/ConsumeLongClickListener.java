/*
 * Consumes every long click by returning true and does nothing else; the MainActivity argument is
 * not kept.
 */
package com.cyletix.android.ui.main;

import android.view.View;

public class ConsumeLongClickListener implements View.OnLongClickListener {

    public ConsumeLongClickListener(MainActivity mainActivity) {
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
