package com.cyletix.android.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyletix.android.R;
import com.lannelio.woodata.local.KeyValueData;

/**
 * Sets a password on an account that has none (so it can log in with account and password): the
 * new password twice. Afterwards the settings screen offers ChangePwdActivity.
 */
public class SetPasswordActivity extends ChangePwdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPwdView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_head_title)).setText(R.string.SetPassword);
    }

    @Override
    public void onSaveClick(View view) {
        String password = checkedNewPassword();
        if (password != null) {
            ((SetPasswordViewModel) viewModel).setPassword(password);
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        KeyValueData.getInstance().setIsHasPw(true);
        super.onDataLoaded(data);
    }
}
