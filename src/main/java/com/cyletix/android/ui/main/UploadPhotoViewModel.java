package com.cyletix.android.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.MyImageRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.List;

import app.network.ApiClient;

/**
 * The own photos: the list (photoData, photoError), and the upload result on the inherited data
 * and errorData.
 */
public class UploadPhotoViewModel extends UserInformationViewModel {
    public static final String PATH_PHOTOS = "/api/user/photos";

    public final MutableLiveData<List<MyImageRe>> photoData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> photoError = new MutableLiveData<>();

    public UploadPhotoViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPhotos() {
        ApiClient.Holder.instance.factory.requestList(PATH_PHOTOS, new Object(), MyImageRe.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object list) {
                        photoData.setValue((List<MyImageRe>) list);
                    }

                    @Override
                    public void onFailure(String path, int code, Throwable error) {
                        photoError.setValue(new ErrorData<>(code, error.getMessage(), path));
                    }
                });
    }
}
