package com.cyletix.android.ui.main;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.MyImageRe;

import image.ImageLoader;

/**
 * The own photos as a grid; an item with addItem set is the "add a photo" cell.
 */
public class UploadPhotoAdapter extends BaseQuickAdapter<MyImageRe, BaseViewHolder> {
    public UploadPhotoAdapter() {
        super(R.layout.item_upload_photo, null);
    }

    @Override
    public void convert(BaseViewHolder holder, MyImageRe item) {
        ImageView photo = holder.getView(R.id.iv_photo);
        if (item.addItem) {
            photo.setScaleType(ImageView.ScaleType.CENTER);
            photo.setImageResource(R.drawable.profile_ic_add);
        } else {
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(photo, item.thumbUrl, photo);
        }
    }
}
