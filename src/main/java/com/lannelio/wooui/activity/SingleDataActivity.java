package com.lannelio.wooui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.wooui.viewmodel.TViewModel;

import java.util.Collection;

/**
 * A screen backed by one view model, found by name (FooActivity uses FooViewModel in the same
 * package). The model's result, error and url holders are routed to the callbacks below; a login
 * screen gets its results through onLoginResult and onLoginError.
 */
public class SingleDataActivity extends BaseWooActivity {
    public Object binding;
    public TViewModel viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Class<?> cls = Class.forName(getClass().getName().replaceAll("Activity$", "ViewModel"));
            viewModel = (TViewModel) new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get((Class) cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No view model for " + getClass().getName(), e);
        }
        viewModel.resultLiveData.observe(this, data -> {
            if (data == null || data instanceof Collection && ((Collection<?>) data).isEmpty()) {
                onDataEmpty();
            } else {
                onDataLoaded(data);
            }
        });
        viewModel.errorLiveData.observe(this, error -> onRequestError((ErrorData) error));
        viewModel.urlLiveData.observe(this, url -> showLoading((UrlData) url));
    }

    public void onDataLoaded(Object data) {
        onLoginResult(data);
    }

    public void onDataEmpty() {
    }

    public void onRequestError(ErrorData error) {
        onLoginError(error);
    }

    public void onRequestStart(UrlData url) {
    }

    public void showLoading(UrlData url) {
        onRequestStart(url);
    }

    public void onLoginResult(Object data) {
    }

    public void onLoginError(ErrorData error) {
    }

    public void onToken(String token) {
    }

    public void onBackClick(View view) {
        finish();
    }

    public void showLoadingDialog(int messageId) {
        showLoading(getString(messageId));
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void setTitleText(String title) {
        setTitle(title);
    }
}
