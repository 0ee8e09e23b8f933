/*
 * Reacts to any error value by marking a retention as pending on the main activity and moving the
 * activity's whole task to the background, even when the activity is not the root of that task.
 */
package com.cyletix.android.ui.main;

import androidx.lifecycle.Observer;

import com.lannelio.woodata.entities.ErrorData;

public class MainErrorObserver implements Observer<Object> {
    public final MainActivity mainActivity;

    public MainErrorObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChanged(Object object) {
        ErrorData errorData = (ErrorData) object;
        MainActivity mainActivity = this.mainActivity;
        mainActivity.retentionPending = true;
        mainActivity.moveTaskToBack(true);
    }
}
