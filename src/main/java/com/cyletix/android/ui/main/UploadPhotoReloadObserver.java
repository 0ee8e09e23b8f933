/*
 * Whenever the observed value changes, closes the loading indicator and loads the photo list
 * again, whatever the value holds.
 */
package com.cyletix.android.ui.main;

import androidx.lifecycle.Observer;

public class UploadPhotoReloadObserver implements Observer<Object> {
    public final UploadPhotoActivity uploadActivity;

    public UploadPhotoReloadObserver(UploadPhotoActivity activity) {
        this.uploadActivity = activity;
    }

    @Override
    public void onChanged(Object object) {
        this.uploadActivity.dismissLoading();
        this.uploadActivity.loadPhotos();
    }
}
