/*
 * Turns the say-hi HTTP result into ItInfoViewModel LiveData values. Successes go to sayHiData,
 * which HelloSuccessObserver reacts to. Failures go to sayHiError, which SayHiErrorObserver
 * handles.
 */
package com.cyletix.android.ui.userinfo;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.HelloRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.analytics.AnalyticsReporter;

public class SayHiRequestListener extends HttpResponeListenerImpl {
    public final ItInfoViewModel viewModel;
    public final long userId;

    public SayHiRequestListener(ItInfoViewModel viewModel, long userId) {
        super();
        this.viewModel = viewModel;
        this.userId = userId;
    }


    @Override
    public void onFailure(String url, int code, Throwable e) {
        // The base handler runs first; the error is then wrapped with its code, message and URL so
        // observers can branch on the code.
        super.onFailure(url, code, e);
        ErrorData errorData = new ErrorData<>(code, e.getMessage(), url);
        viewModel.sayHiError.setValue(errorData);
    }

    @Override
    public void onSuccess(String url, Object response) {
        HelloRe helloRe = (HelloRe) response;
        super.onSuccess(url, helloRe);
        // The analytics event is recorded before the value is published, tagged with the target
        // userId.
        AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("say_hi", 0L, userId);
        viewModel.sayHiData.setValue(helloRe);
    }
}
