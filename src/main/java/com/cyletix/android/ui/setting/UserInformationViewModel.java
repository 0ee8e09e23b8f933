package com.cyletix.android.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.FacebookReq;
import com.lannelio.woodata.entities.request.GoogleLoginReq;
import com.lannelio.woodata.entities.response.BindRe;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.entities.response.NeedUploadAvatarRsp;
import com.lannelio.woodata.entities.response.UserFollowRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.List;

import app.network.ApiClient;
import app.user.binding.UserInfoCallback;

/**
 * The own user's profile and counts, for the Me tab (userInfoData, followData, diamondData,
 * needUploadAvatarData) and for the account settings screen, which gets its results on
 * data / errorData (the result and error holders of TViewModel), the linked accounts on
 * bindStatusData and the outcome of each link or unlink on its own holder.
 */
public class UserInformationViewModel extends TViewModel<Object> {
    public static final String PATH_USER_INFO = "/api/user/info";
    public static final String PATH_BINDINGS = "/api/user/bindings";
    public static final String PATH_BIND_GOOGLE = "/api/user/bind/google";
    public static final String PATH_BIND_FACEBOOK = "/api/user/bind/facebook";

    public final MutableLiveData<Object> data;
    public final MutableLiveData<ErrorData> errorData;
    public final MutableLiveData<UserBean> userInfoData = new MutableLiveData<>();
    public final MutableLiveData<UserFollowRe> followData = new MutableLiveData<>();
    public final MutableLiveData<DiamondRe> diamondData = new MutableLiveData<>();
    public final MutableLiveData<NeedUploadAvatarRsp> needUploadAvatarData = new MutableLiveData<>();
    public final MutableLiveData<List<BindRe>> bindStatusData = new MutableLiveData<>();
    public final MutableLiveData<Object> facebookBindData = new MutableLiveData<>();
    public final MutableLiveData<Object> googleBindData = new MutableLiveData<>();
    public final MutableLiveData<Object> facebookUnbindData = new MutableLiveData<>();
    public final MutableLiveData<Object> googleUnbindData = new MutableLiveData<>();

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
                new UserInfoCallback(this));
    }

    /** Loads whether Facebook and Google are linked onto bindStatusData (errors onto errorData). */
    @SuppressWarnings("unchecked")
    public void loadBindings() {
        ApiClient.Holder.instance.factory.requestList(PATH_BINDINGS, new Object(), BindRe.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object list) {
                        bindStatusData.setValue((List<BindRe>) list);
                    }

                    @Override
                    public void onFailure(String path, int code, Throwable error) {
                        errorData.setValue(new ErrorData<>(code, error.getMessage(), path));
                    }
                });
    }

    /** Links the Google account of the ID token; success on googleBindData. */
    public void bindGoogle(String idToken) {
        GoogleLoginReq req = new GoogleLoginReq();
        req.idToken = idToken;
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_BIND_GOOGLE, req, Object.class,
                new ResultListener(googleBindData));
    }

    /** Links the Facebook account of the access token; success on facebookBindData. */
    public void bindFacebook(String accessToken, String facebookId) {
        FacebookReq req = new FacebookReq();
        req.accessToken = accessToken;
        req.facebookId = facebookId;
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_BIND_FACEBOOK, req, Object.class,
                new ResultListener(facebookBindData));
    }

    public void onRequestStart(String path) {
        postUrl(path);
    }

    /** Puts the reply on one holder; a failure goes to errorData. */
    private class ResultListener extends HttpResponeListenerImpl<Object> {
        private final MutableLiveData<Object> target;

        ResultListener(MutableLiveData<Object> target) {
            this.target = target;
        }

        @Override
        public void onStart(String path) {
            onRequestStart(path);
        }

        @Override
        public void onSuccess(String path, Object result) {
            target.setValue(result);
        }

        @Override
        public void onFailure(String path, int code, Throwable error) {
            errorData.setValue(new ErrorData<>(code, error.getMessage(), path));
        }
    }
}
