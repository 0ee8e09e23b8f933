/*
 * Removes the item at position from the host adapter's data, then reports the removal to the
 * adapter, in that order.
 */
package com.cyletix.android.ui.main;

public class RemoveItemRunnable implements Runnable {

    public final int position;

    public final VideoFragment host;

    public RemoveItemRunnable(VideoFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void run() {
        // position must still be within bounds when this runs, or remove throws.
        host.adapter.getData().remove(position);
        host.adapter.notifyItemRemoved(position);
    }
}
