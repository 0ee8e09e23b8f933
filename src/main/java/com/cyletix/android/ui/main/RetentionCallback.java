/*
 * Routes the retention request result into MainViewModel: success posts the BlissRetentionRsp to
 * retentionData, and failure wraps the code, message and url in an ErrorData on registerError.
 */
package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.BlissRetentionRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class RetentionCallback extends HttpResponeListenerImpl {

    public final MainViewModel viewModel;

    public RetentionCallback(MainViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {
        // If error.getMessage() is null, the ErrorData carries a null message.
        ErrorData<Object> data = new ErrorData<>(errorCode, error.getMessage(), url);
        viewModel.registerError.setValue(data);
    }

    @Override
    public void onSuccess(String url, Object date) {
        BlissRetentionRsp rsp = (BlissRetentionRsp)date;
        viewModel.retentionData.setValue(rsp);
    }

    @Override
    public void onStart(String url) {

    }
}
