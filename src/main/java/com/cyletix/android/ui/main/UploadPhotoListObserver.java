/*
 * Shows a loaded photo list on the upload photo screen. It closes the loading indicator, shows the
 * content and hides the error view. It then stores the list on the activity and gives the adapter
 * a copy with one extra entry in front.
 */
package com.cyletix.android.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.ui.binding.UploadPhotoBinding;
import com.lannelio.woodata.entities.response.MyImageRe;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoListObserver implements Observer<Object> {
    public final UploadPhotoActivity uploadActivity;

    public UploadPhotoListObserver(UploadPhotoActivity activity) {
        this.uploadActivity = activity;
    }

    @Override
    public void onChanged(Object object) {
        List<MyImageRe> list = (List<MyImageRe>) object;
        this.uploadActivity.dismissLoading();
        ((UploadPhotoBinding) this.uploadActivity.binding).contentView.setVisibility(View.VISIBLE);
        ((LinearLayout) ((UploadPhotoBinding) this.uploadActivity.binding).errorView.root).setVisibility(View.GONE);
        UploadPhotoActivity activity = this.uploadActivity;
        activity.photos = list;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        // The front entry has empty strings and a true flag, so adapter positions run one ahead of
        // the stored list. With 3 photos, the adapter holds 4 items and photo 0 sits at position
        // 1.
        arrayList.add(0, new MyImageRe("", "", "", true));
        activity.photoAdapter.setList((List) arrayList);
    }
}
