/*
 * Posts the Boolean result to MainViewModel.bindReminder on success and, on failure, an ErrorData
 * built from the code, message and url to loadError; start is ignored.
 */
package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class ToggleResultCallback extends HttpResponeListenerImpl {

    public final MainViewModel viewModel;

    public ToggleResultCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {
        ErrorData<Object> data = new ErrorData<>(errorCode, error.getMessage(), url);
        viewModel.loadError.setValue(data);
    }

    @Override
    public void onSuccess(String url, Object date) {
        // A response that is not a Boolean throws ClassCastException here.
        Boolean subscription = (Boolean) date;
        viewModel.bindReminder.setValue(subscription);
    }

    @Override
    public void onStart(String url) {

    }
}
