/*
 * Base model that creates three MutableLiveData holders in its constructor: one for results of type T, one for
 * ErrorData and one for UrlData.
 */
package com.lannelio.wooui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;

import p9.BaseViewModel;

public class TViewModel<T> extends BaseViewModel{
    public MutableLiveData<T> resultLiveData ;
    public MutableLiveData<ErrorData> errorLiveData ;
    public MutableLiveData<UrlData> urlLiveData ;
    public TViewModel(@NonNull Application application) {
        super(application);
        resultLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        urlLiveData = new MutableLiveData<>();
    }
    /**
     * Wraps the three arguments in a single ErrorData and passes it to errorLiveData. postUrl does
     * the same with one URL and urlLiveData.
     */
    public void postError(int errorNo,String errorMsg,String requestUrl){
        ErrorData errorData = new ErrorData(errorNo,errorMsg,requestUrl);
        errorLiveData.setValue(errorData);
    }

    public void postUrl(String url){
        UrlData urlData = new UrlData(url);
        urlLiveData.setValue(urlData);
    }
}
