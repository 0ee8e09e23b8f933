/*
 * When run, moves the main activity's task to the back, even if that activity is not the task
 * root.
 */
package com.cyletix.android.ui.main;

public class MoveTaskToBackRunnable implements Runnable {
    public final MainActivityListener activity;

    public MoveTaskToBackRunnable(MainActivityListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mainActivity.moveTaskToBack(true);
    }
}
