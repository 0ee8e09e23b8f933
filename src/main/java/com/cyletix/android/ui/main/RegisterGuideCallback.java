/*
 * Publishes a RegisterGuideRe to MainViewModel.registerGuide on success; failure and start are
 * ignored, so a failed request leaves registerGuide unchanged.
 */
package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.response.RegisterGuideRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class RegisterGuideCallback extends HttpResponeListenerImpl {

    public final MainViewModel viewModel;

    public RegisterGuideCallback(MainViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String url, Object date) {
        // A response of any other type throws ClassCastException here.
        RegisterGuideRe rsp = (RegisterGuideRe)date;
        viewModel.registerGuide.setValue(rsp);
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {

    }

    @Override
    public void onStart(String url) {

    }
}
