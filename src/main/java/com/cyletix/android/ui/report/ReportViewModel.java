package com.cyletix.android.ui.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import report.callback.ReportUploadCallback;

/**
 * Sends a report on a user: the screenshot first, if there is one (uploadResult), then the report
 * itself (the result holder; failures of either on the error holder).
 */
public class ReportViewModel extends TViewModel<Object> {
    public static final String PATH_REPORT = "/api/report";
    public static final String PATH_IMAGE = "/api/report/image";

    public final MutableLiveData<String> uploadResult = new MutableLiveData<>();

    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    public void uploadImage(File image) {
        ApiClient.Holder.instance.factory.uploadFile(PATH_IMAGE, "image", image, Object.class,
                new ReportUploadCallback(this));
    }

    /** position tells where the report was started (the screens that open this one pass it). */
    public void report(String userStringId, String reason, int position) {
        Map<String, Object> body = new HashMap<>();
        body.put("userStringId", userStringId);
        body.put("reason", reason);
        body.put("position", position);
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(PATH_REPORT, body, Object.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onStart(String path) {
                        postUrl(path);
                    }

                    @Override
                    public void onSuccess(String path, Object data) {
                        resultLiveData.setValue(data);
                    }

                    @Override
                    public void onFailure(String path, int code, Throwable error) {
                        onRequestError(code, error.getMessage(), path);
                    }
                });
    }

    public void onRequestError(int code, String message, String path) {
        postError(code, message, path);
    }
}
