/*
 * Base model that creates three m_2 holders in its constructor: one for results of type T, one for
 * ErrorData and one for UrlData.
 */
package com.lannelio.wooui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.m_2;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;

import p9.BaseViewModel;

public class TViewModel<T> extends BaseViewModel{
    public m_2<T> resultLiveData ;
    public m_2<ErrorData> errorLiveData ;
    public m_2<UrlData> urlLiveData ;
    public TViewModel(@NonNull Application application) {
        super(application);
        resultLiveData = new m_2<>();
        errorLiveData = new m_2<>();
        urlLiveData = new m_2<>();
    }
    /**
     * Wraps the three arguments in a single ErrorData and passes it to errorLiveData. postUrl does
     * the same with one URL and urlLiveData.
     */
    public void postError(int errorNo,String errorMsg,String requestUrl){
        ErrorData errorData = new ErrorData(errorNo,errorMsg,requestUrl);
        errorLiveData.j(errorData);
    }

    public void postUrl(String url){
        UrlData urlData = new UrlData(url);
        urlLiveData.j(urlData);
    }
}
