package com.cyletix.android.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lannelio.woodata.entities.response.MyImageRe;
import com.lannelio.wooui.activity.BaseWooActivity;

import java.util.List;

import app.core.PictureHelper;
import app.res2.StringIds;
import app.ui.binding.UploadPhotoBinding;

/**
 * The own photos: a grid whose first cell adds a photo from the gallery (uploaded as "image");
 * a photo opens the image viewer. The list reloads after each upload.
 */
public class UploadPhotoActivity extends BaseWooActivity {
    public static final int REQUEST_CODE = 1002;

    public final Context context = this;
    public UploadPhotoBinding binding;
    public UploadPhotoViewModel viewModel;
    /** The photos as loaded, without the "add" cell the adapter shows first. */
    public List<MyImageRe> photos;
    public UploadPhotoAdapter photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UploadPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(UploadPhotoViewModel.class);

        binding.backView.setOnClickListener(v -> finish());
        binding.errorView.retryView.setOnClickListener(v -> loadPhotos());
        photoAdapter = new UploadPhotoAdapter();
        photoAdapter.setOnItemClickListener(new UploadPhotoItemClickListener(this)::onItemChildEvent);
        binding.contentView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.contentView.setAdapter(photoAdapter);

        viewModel.photoData.observe(this, new UploadPhotoListObserver(this));
        viewModel.photoError.observe(this, new UploadPhotoErrorViewObserver(this));
        viewModel.data.observe(this, new UploadPhotoReloadObserver(this));
        viewModel.errorData.observe(this, new UploadPhotoErrorObserver(this));

        loadPhotos();
    }

    public void loadPhotos() {
        showLoading(StringIds.str_loading);
        viewModel.loadPhotos();
    }

    /** Picks a photo from the gallery and uploads it. */
    public void startUpload() {
        PictureHelper.getInstance().openGallery2(this, new UploadPhotoSelectListener(this));
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void dismissLoading() {
        hideLoading();
    }
}
