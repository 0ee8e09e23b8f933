package com.cyletix.android.ui.main;

import android.view.View;

import app.core.PictureHelper;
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
        if (activity.photoAdapter.a_5.get(position).isAddPhoto) {
            PictureHelper.getInstance().choosePhoto(activity.context, new PhotoPickCallback(activity));
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < activity.photoList.size(); i++) {
                arrayList.add(activity.photoList.get(i).imageUrl);
            }
            ScanImageActivity.start(activity, arrayList, position - 1);
        }
    }
}
