package com.cyletix.android.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.response.BlockUserInfoBeanRe;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.List;

import app.network.ApiClient;
import app.user.binding.SettingBlocksCallback;

/**
 * The users the own user has blocked, for the list on the account settings screen.
 */
public class SettingBlocksModel extends TViewModel<Object> {
    public final MutableLiveData<List> blocks = new MutableLiveData<>();

    public SettingBlocksModel(@NonNull Application application) {
        super(application);
    }

    /** The list goes to blocks, a failure to errorLiveData. */
    public void load() {
        ApiClient.Holder.instance.factory.requestList("/api/user/blocked", new Object(), BlockUserInfoBeanRe.class,
                new SettingBlocksCallback(this));
    }

    public void onError(int code, String message, String path) {
        postError(code, message, path);
    }
}
