/*
 * Handles taps on items in the upload photo list: the add entry starts an upload, and any other
 * entry opens the image viewer over all photo urls.
 */
package com.cyletix.android.ui.main;

import android.view.View;

import app.listener.OnItemChildEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannelio.wooui.ui.ScanImageActivity;

import java.util.ArrayList;

public class UploadPhotoItemClickListener implements OnItemChildEventListener {
    public final UploadPhotoActivity activity;

    public UploadPhotoItemClickListener(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildEvent(final BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (activity.photoAdapter.getData().get(position).addItem) {
            activity.startUpload();
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < activity.photos.size(); i++) {
                arrayList.add(activity.photos.get(i).url);
            }
            // The viewer index is position minus one, so adapter position 3 opens url index 2;
            // this relies on one entry sitting before the photos in the adapter data.
            ScanImageActivity.start(activity, arrayList, position - 1);
        }
    }
}
