package com.cyletix.android.ui.userinfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.ItInfoReq;
import com.lannelio.woodata.entities.request.OnlyUserStringId;
import com.lannelio.woodata.entities.response.AudioVideoRe;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.entities.response.OtherImageRe;
import com.lannelio.woodata.entities.response.OtherVideoRe;
import com.lannelio.woodata.entities.response.UserScoreRe;
import com.lannelio.woodata.entities.vmbean.OtherImageWrapBean;
import com.lannelio.woodata.entities.vmbean.OtherVideoWrapBean;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.List;

import app.network.ApiClient;
import p9.BaseViewModel;

/**
 * Another user's profile: the user, their call prices, photos, videos and rating, and the say-hi
 * and block requests. Every request is keyed by the user's string id.
 */
public class ItInfoViewModel extends BaseViewModel {
    public static final String PATH_SAY_HI = "/WGmq9Vu1s_lCuLgGgjWEEw==/20pGgBpOvWlih7c1EQwy1A==";
    public static final String PATH_DETAIL = "/api/user/detail";
    public static final String PATH_PHOTOS = "/api/user/photos";
    public static final String PATH_VIDEOS = "/api/user/videos";
    public static final String PATH_PRICES = "/api/user/prices";
    public static final String PATH_SCORE = "/api/user/score";
    public static final String PATH_BLOCK = "/api/user/block";

    public final MutableLiveData<UrlData> userInfoStart = new MutableLiveData<>();
    public final MutableLiveData<UserBean> userInfoData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> userInfoError = new MutableLiveData<>();
    public final MutableLiveData<HelloRe> sayHiData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> sayHiError = new MutableLiveData<>();
    public final MutableLiveData<UserScoreRe> scoreData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> scoreError = new MutableLiveData<>();
    public final MutableLiveData<List<AudioVideoRe>> priceData = new MutableLiveData<>();
    public final MutableLiveData<OtherImageWrapBean> imageData = new MutableLiveData<>();
    public final MutableLiveData<OtherVideoWrapBean> videoData = new MutableLiveData<>();
    public final MutableLiveData<UrlData> blockStart = new MutableLiveData<>();
    public final MutableLiveData<Object> blockData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> blockError = new MutableLiveData<>();

    public ItInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /** The user; the server records the visit. */
    public void loadUserInfo(String userStringId) {
        ItInfoReq req = new ItInfoReq();
        req.userStringId = userStringId;
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_DETAIL, req, UserBean.class,
                new UserInfoRequestListener(this));
    }

    /** The voice and video call prices; a failure leaves the labels empty. */
    public void loadPrices(String userStringId) {
        ApiClient.Holder.instance.factory.requestList(PATH_PRICES, new OnlyUserStringId(userStringId), AudioVideoRe.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object data) {
                        priceData.setValue((List<AudioVideoRe>) data);
                    }
                });
    }

    /** The user's photos; a failure leaves the section hidden. */
    public void loadImages(String userStringId) {
        ApiClient.Holder.instance.factory.requestList(PATH_PHOTOS, new OnlyUserStringId(userStringId), OtherImageRe.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object data) {
                        OtherImageWrapBean bean = new OtherImageWrapBean();
                        bean.list = (List<OtherImageRe>) data;
                        imageData.setValue(bean);
                    }
                });
    }

    /** The user's videos; a failure leaves the section hidden. */
    public void loadVideos(String userStringId) {
        ApiClient.Holder.instance.factory.requestList(PATH_VIDEOS, new OnlyUserStringId(userStringId), OtherVideoRe.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object data) {
                        OtherVideoWrapBean bean = new OtherVideoWrapBean();
                        bean.list = (List<OtherVideoRe>) data;
                        videoData.setValue(bean);
                    }
                });
    }

    public void loadScore(String userStringId) {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_SCORE, new OnlyUserStringId(userStringId),
                UserScoreRe.class, new UserScoreRequestListener(this));
    }

    /** userId is the numeric id, for the analytics event. */
    public void sayHi(String userStringId, long userId) {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_SAY_HI, new OnlyUserStringId(userStringId),
                HelloRe.class, new SayHiRequestListener(this, userId));
    }

    public void block(String userStringId) {
        ItInfoReq req = new ItInfoReq();
        req.userStringId = userStringId;
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_BLOCK, req, Object.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onStart(String path) {
                        blockStart.setValue(new UrlData(path));
                    }

                    @Override
                    public void onSuccess(String path, Object data) {
                        blockData.setValue(data);
                    }

                    @Override
                    public void onFailure(String path, int code, Throwable error) {
                        blockError.setValue(new ErrorData<>(code, error.getMessage(), path));
                    }
                });
    }
}
