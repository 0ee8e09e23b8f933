package com.cyletix.android.ui.main;

/**
 * Runs the callback of its PostingObserver when posted.
 */
public class MainTaskRunnable implements Runnable {
    public final PostingObserver host;

    public MainTaskRunnable(PostingObserver postingObserver) {
        this.host = postingObserver;
    }

    @Override
    public void run() {
        this.host.callback.invoke();
    }
}
