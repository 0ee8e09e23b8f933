package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * The answer to blocking a video's user: the user's id on blockLiveData, or the error on
 * blockErrorLiveData.
 */
public class VideoUserInfoCallback extends HttpResponeListenerImpl<Object> {
    public final VideoViewModel viewModel;
    public final String userStringId;

    public VideoUserInfoCallback(VideoViewModel viewModel, String userStringId) {
        this.viewModel = viewModel;
        this.userStringId = userStringId;
    }

    @Override
    public void onSuccess(String path, Object data) {
        viewModel.blockLiveData.setValue(userStringId);
    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
        viewModel.blockErrorLiveData.setValue(new ErrorData<>(code, error == null ? "" : error.getMessage(), path));
    }
}
