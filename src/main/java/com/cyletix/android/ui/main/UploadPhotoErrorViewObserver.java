/*
 * Handles a failed request on the upload photo screen. It closes the loading indicator, shows a
 * short network-unavailable toast, and switches the layout from the content view to the error
 * view. The content is hidden with GONE, so it takes up no space while the error view is visible.
 */
package com.cyletix.android.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.binding.UploadPhotoBinding;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;

import toast.ToastUtils;

public class UploadPhotoErrorViewObserver implements Observer<Object> {
    public final UploadPhotoActivity uploadActivity;

    public UploadPhotoErrorViewObserver(UploadPhotoActivity activity) {
        this.uploadActivity = activity;
    }

    @Override
    public void onChanged(Object object) {
        ErrorData errorData = (ErrorData) object;
        this.uploadActivity.dismissLoading();
        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
        ((UploadPhotoBinding) this.uploadActivity.binding).contentView.setVisibility(View.GONE);
        ((LinearLayout) ((UploadPhotoBinding) this.uploadActivity.binding).errorView.root).setVisibility(View.VISIBLE);
    }
}
