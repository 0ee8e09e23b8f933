/*
 * Gives the retention popup's callback type a reference to the main activity, and keeps only that
 * reference.
 */
package com.cyletix.android.ui.main;

import app.dialog.RetentionPopup;

public class MainActivityListener implements RetentionPopup.RetentionCallback {
    public final MainActivity mainActivity;

    public MainActivityListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

}
