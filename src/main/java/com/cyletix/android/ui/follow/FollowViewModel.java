package com.cyletix.android.ui.follow;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import p9.BaseViewModel;

/**
 * A follow, fans or friends list: the loaded users, or the error. The fragment makes the request.
 */
public class FollowViewModel extends BaseViewModel {
    public final MutableLiveData<List<UserBean>> userList = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> errorData = new MutableLiveData<>();

    public FollowViewModel(@NonNull Application application) {
        super(application);
    }
}
