/*
 * When run, selects page 0 of the given VideoFragment through its static selectPage helper.
 */
package com.cyletix.android.ui.main;

public class RefreshRunnable implements Runnable {

    public final VideoFragment host;

    public RefreshRunnable(VideoFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        VideoFragment.selectPage(host, 0);
    }
}
