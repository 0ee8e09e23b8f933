package com.cyletix.android.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.BlissRetentionRsp;
import com.lannelio.woodata.entities.response.PayListRe;
import com.lannelio.woodata.entities.response.RegisterGuideRe;
import com.lannelio.woodata.entities.response.TransactionReminderRsp;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import app.network.ApiClient;
import p9.BaseViewModel;

/**
 * The main screen's server calls: the retention offer shown on back, the register guide, the
 * unpaid-order reminder, the bind-account reminder and the pay options whose icons are preloaded.
 */
public class MainViewModel extends BaseViewModel {
    public final MutableLiveData<BlissRetentionRsp> retentionData = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> registerError = new MutableLiveData<>();
    public final MutableLiveData<RegisterGuideRe> registerGuide = new MutableLiveData<>();
    public final MutableLiveData<TransactionReminderRsp> transactionReminder = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bindReminder = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> loadError = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRetention() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/main/retention", new Object(),
                BlissRetentionRsp.class, new RetentionCallback(this));
    }

    public void loadRegisterGuide() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/main/register-guide", new Object(),
                RegisterGuideRe.class, new RegisterGuideCallback(this));
    }

    public void loadTransactionReminder() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/main/transaction-reminder", new Object(),
                TransactionReminderRsp.class, new TransactionReminderCallback(this));
    }

    public void loadBindReminder() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/main/bind-reminder", new Object(),
                Boolean.class, new ToggleResultCallback(this));
    }

    public void loadPayList(HttpResponeListener listener) {
        ApiClient.Holder.instance.factory.requestList("/api/vip/pay-types", new Object(), PayListRe.class, listener);
    }
}
