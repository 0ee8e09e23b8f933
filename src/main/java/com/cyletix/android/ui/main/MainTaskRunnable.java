package com.cyletix.android.ui.main;

/**
 * Shows the dialog of its PostingObserver's presenter when posted.
 */
public class MainTaskRunnable implements Runnable {
    public final PostingObserver host;

    public MainTaskRunnable(PostingObserver postingObserver) {
        this.host = postingObserver;
    }

    @Override
    public void run() {
        this.host.presenter.show(this.host.activity);
    }
}
