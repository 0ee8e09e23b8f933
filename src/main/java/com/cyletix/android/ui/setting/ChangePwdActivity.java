package com.cyletix.android.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.wooui.activity.SingleDataActivity;

import toast.ToastUtils;

/**
 * Changes the password of an account that has one: the current password, the new one twice.
 */
public class ChangePwdActivity extends SingleDataActivity {
    public EditText currentPwdView;
    public EditText newPwdView;
    public EditText confirmPwdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        currentPwdView = findViewById(R.id.et_current_pwd);
        newPwdView = findViewById(R.id.et_new_pwd);
        confirmPwdView = findViewById(R.id.et_confirm_pwd);
        ((TextView) findViewById(R.id.tv_head_title)).setText(R.string.account_change_pwd);
    }

    /** The save button (android:onClick in the layout). */
    public void onSaveClick(View view) {
        String current = currentPwdView.getText().toString();
        if (TextUtils.isEmpty(current)) {
            ToastUtils.show(R.string.tip_input_current_pwd);
            return;
        }
        String password = checkedNewPassword();
        if (password != null) {
            ((ChangePwdViewModel) viewModel).changePassword(current, password);
        }
    }

    /** The new password, or null (after a toast) when it is too short or not typed the same twice. */
    public String checkedNewPassword() {
        String password = newPwdView.getText().toString();
        if (password.length() < 6) {
            ToastUtils.show(R.string.rule_pwb);
            return null;
        }
        if (!password.equals(confirmPwdView.getText().toString())) {
            ToastUtils.show(R.string.tip_not_the_same_pwd);
            return null;
        }
        return password;
    }

    @Override
    public void showLoading(UrlData url) {
        showLoadingDialog(R.string.str_loading);
    }

    @Override
    public void onDataLoaded(Object data) {
        hideLoadingDialog();
        ToastUtils.show(R.string.modify_suc);
        finish();
    }

    @Override
    public void onRequestError(ErrorData error) {
        hideLoadingDialog();
        if (TextUtils.isEmpty(error.msg)) {
            ToastUtils.show(R.string.network_is_not_available);
        } else {
            ToastUtils.showText(error.msg);
        }
    }
}
