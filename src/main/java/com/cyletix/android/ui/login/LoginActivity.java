package com.cyletix.android.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.google.gson.Gson;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.event.FinishLoginEvent;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.SingleDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.google.ActivityLauncher;
import toast.ToastUtils;
import util.ActivityUtils;

/**
 * Login with account and password. The default login account, if one is stored, is filled in.
 * A complete profile goes on to the main screen, an incomplete one to CompleteUserInfoActivity.
 */
public class LoginActivity extends SingleDataActivity {
    public EditText accountView;
    public EditText passwordView;

    public static void start(Context context) {
        ActivityLauncher.launchActivity(context, LoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_login);
        accountView = findViewById(R.id.et_account);
        passwordView = findViewById(R.id.et_password);
        accountView.setText(KeyValueData.getInstance().getDefaultLoginAccount());
    }

    /** The login button (android:onClick in the layout). */
    public void onClick(View view) {
        String account = accountView.getText().toString().trim();
        String password = passwordView.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.login_input_empty, Toast.LENGTH_SHORT);
            return;
        }
        ((LoginViewModel) viewModel).login(account, password);
    }

    @Override
    public void showLoading(UrlData urlData) {
        showLoadingDialog(R.string.str_loading);
    }

    @Override
    public void onLoginResult(Object data) {
        LoginRe loginRe = (LoginRe) data;
        hideLoadingDialog();
        ActivityUtils.hideKeyboard(getWindow().getDecorView());
        if (loginRe.dataComplete) {
            MainActivity.start(this);
            EventBus.getDefault().post(new FinishLoginEvent());
            finish();
        } else {
            CompleteUserInfoActivity.start(this, new Gson().toJson(loginRe));
        }
    }

    /** A wrong account or password, or a failed IM login: the screen stays. */
    @Override
    public void onLoginError(ErrorData errorData) {
        hideLoadingDialog();
        ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishLoginEvent event) {
        finish();
    }
}
