package com.cyletix.android.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.entities.response.NeedUploadAvatarRsp;
import com.lannelio.woodata.entities.response.UserFollowRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import app.network.ApiClient;

/**
 * The own user's profile and counts, for the Me tab (userInfoData, followData, diamondData,
 * needUploadAvatarData) and for the account settings screen, which gets its results on
 * data / errorData (the result and error holders of TViewModel).
 */
public class UserInformationViewModel extends TViewModel<Object> {
    public static final String PATH_USER_INFO = "/api/user/info";

    public final MutableLiveData<Object> data;
    public final MutableLiveData<ErrorData> errorData;
    public final MutableLiveData<UserBean> userInfoData = new MutableLiveData<>();
    public final MutableLiveData<UserFollowRe> followData = new MutableLiveData<>();
    public final MutableLiveData<DiamondRe> diamondData = new MutableLiveData<>();
    public final MutableLiveData<NeedUploadAvatarRsp> needUploadAvatarData = new MutableLiveData<>();

    public UserInformationViewModel(@NonNull Application application) {
        super(application);
        data = resultLiveData;
        errorData = errorLiveData;
    }

    /** Loads the own profile onto userInfoData. */
    public void getUserInfo() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_USER_INFO, new Object(), UserBean.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object user) {
                        userInfoData.setValue((UserBean) user);
                    }
                });
    }

    /** Loads the own profile onto data (errors onto errorData). */
    public void load() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_USER_INFO, new Object(), UserBean.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onStart(String path) {
                        onRequestStart(path);
                    }

                    @Override
                    public void onSuccess(String path, Object user) {
                        data.setValue(user);
                    }

                    @Override
                    public void onFailure(String path, int code, Throwable error) {
                        errorData.setValue(new ErrorData<>(code, error.getMessage(), path));
                    }
                });
    }

    public void onRequestStart(String path) {
        postUrl(path);
    }
}
