package com.cyletix.android.ui.main;

public class MoveTaskToBackRunnable implements Runnable {
    public final UploadUserInfoListener activity;

    public MoveTaskToBackRunnable(UploadUserInfoListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.activity.moveTaskToBack(true);
    }
}
