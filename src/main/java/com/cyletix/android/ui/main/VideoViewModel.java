package com.cyletix.android.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.VideoBean;
import com.lannelio.woodata.entities.request.PageReq;
import com.lannelio.woodata.entities.response.PageRe;
import com.lannelio.woodata.entities.vmbean.SayHiBack;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.ListViewModel;

import java.util.List;

import app.network.ApiClient;

/**
 * The video feed: pages of videos (on resultLiveData, as PageRe with the request), say-hi results,
 * and the results of blocking a video's user and of disliking a video. sayHiLiveData and
 * sayHiResult, sayHiErrorLiveData and sayHiFailure are the same holders under the names their
 * callers use.
 */
public class VideoViewModel extends ListViewModel<VideoBean, PageReq> {
    public static final String PATH_VIDEOS = "/api/video/list";

    public final MutableLiveData<SayHiBack> sayHiResult = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> sayHiFailure = new MutableLiveData<>();
    public final MutableLiveData<SayHiBack> sayHiLiveData = sayHiResult;
    public final MutableLiveData<ErrorData> sayHiErrorLiveData = sayHiFailure;
    public final MutableLiveData<ErrorData> loadErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<UrlData> otherUrlLiveData = new MutableLiveData<>();
    /** The userStringId of a user just blocked. */
    public final MutableLiveData<String> blockLiveData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> blockErrorLiveData = new MutableLiveData<>();
    /** The videoId of a video just disliked. */
    public final MutableLiveData<Integer> dislikeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> dislikeErrorLiveData = new MutableLiveData<>();

    public VideoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        loadVideos();
    }

    /** Loads the page pageReq names; the next call asks for the page after it. */
    public void loadVideos() {
        PageReq req = new PageReq(pageReq.pageNum, pageReq.pageSize);
        ApiClient.Holder.instance.factory.requestList(PATH_VIDEOS, req, VideoBean.class, new HttpResponeListenerImpl<Object>() {
            @Override
            public void onStart(String path) {
                postUrl(path);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(String path, Object data) {
                List<VideoBean> list = (List<VideoBean>) data;
                if (!list.isEmpty()) {
                    pageReq.pageNum = req.pageNum + 1;
                }
                resultLiveData.setValue(new PageRe<>(req, list));
            }

            @Override
            public void onFailure(String path, int code, Throwable error) {
                loadErrorLiveData.setValue(new ErrorData<>(code, error == null ? "" : error.getMessage(), path));
            }
        });
    }
}
