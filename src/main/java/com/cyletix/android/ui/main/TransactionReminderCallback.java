/*
 * Delivers a TransactionReminderRsp to MainViewModel.transactionReminder on success; failures are
 * dropped without posting any error value, so transactionReminder keeps its previous value.
 */
package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.response.TransactionReminderRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class TransactionReminderCallback extends HttpResponeListenerImpl {

    public final MainViewModel viewModel;

    public TransactionReminderCallback(MainViewModel viewModel){
        this.viewModel = viewModel;
    }


    @Override
    public void onSuccess(String url, Object date) {
        TransactionReminderRsp rsp = (TransactionReminderRsp)date;
        viewModel.transactionReminder.setValue(rsp);
    }

    @Override
    public void onFailure(String url, int errorCode, Throwable error) {

    }

    @Override
    public void onStart(String url) {

    }
}
