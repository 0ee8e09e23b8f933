/*
 * Ends a failed request on the upload photo screen. It closes the screen's loading indicator and
 * shows a short toast saying the network is unavailable, whatever the error holds.
 */
package com.cyletix.android.ui.main;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;

import toast.ToastUtils;

public class UploadPhotoErrorObserver implements Observer<Object> {
    public final UploadPhotoActivity uploadActivity;

    public UploadPhotoErrorObserver(UploadPhotoActivity activity) {
        this.uploadActivity = activity;
    }

    @Override
    public void onChanged(Object object) {
        ErrorData errorData = (ErrorData) object;
        this.uploadActivity.dismissLoading();
        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
    }
}
