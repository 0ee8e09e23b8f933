/*
 * Each time the observed value is true, posts a MainTaskRunnable built with this observer to the
 * activity's handler; false queues nothing.
 */
package com.cyletix.android.ui.main;

import androidx.lifecycle.Observer;

import dialog.DialogPresenter;

public class PostingObserver implements Observer<Boolean> {

    public final MainActivity activity;

    public final DialogPresenter presenter;

    public PostingObserver(MainActivity activity, DialogPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        // Auto-unboxing means a null value throws NullPointerException here.
        if (aBoolean) {
            activity.handler.post(new MainTaskRunnable(this));
        }
    }
}
