package com.cyletix.android.ui.nearby;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.NearbyBean;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.List;

/**
 * The nearby tab's data: the list (dataLiveData, the result holder of TViewModel) and the
 * say-hi results. The requests are made by the fragment; their callbacks publish here.
 */
public class NearbyViewModel extends TViewModel<List<NearbyBean>> {
    public final MutableLiveData<List<NearbyBean>> dataLiveData;
    public final MutableLiveData<HelloRe> helloLiveData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> helloErrorLiveData = new MutableLiveData<>();

    public NearbyViewModel(@NonNull Application application) {
        super(application);
        dataLiveData = resultLiveData;
    }

    public void onRequestStart(String path) {
        postUrl(path);
    }

    public void onRequestFailure(int code, String message, String path) {
        postError(code, message, path);
    }
}
