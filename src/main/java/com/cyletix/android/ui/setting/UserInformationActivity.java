package com.cyletix.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyletix.android.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.google.firebase.auth.FirebaseAuth;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.wooui.activity.SingleDataActivity;

import java.util.List;

import app.adapter.CountryAdapter;
import app.dialog.AppCommentDialog;
import app.dispatch.LoginResult;
import app.login.FacebookLoginCallback;
import app.login.FacebookLoginManager;
import app.login.GoogleSignInHelper;
import app.login.TokenCallback;
import app.ui.binding.UserInfoBinding;
import app.user.binding.BindStatusObserver;
import app.user.binding.BindSuccessObserver;
import app.user.binding.GoogleBindSuccessObserver;
import app.user.binding.GoogleUnbindSuccessObserver;
import app.user.binding.UnbindSuccessObserver;
import app.user.binding.UserInfoClickListener;
import app.util.LogoutHelper;
import model.LoginInfo;
import toast.ToastUtils;

/**
 * The account settings screen, reached from the Me tab: account and ID, password (set or change),
 * linking and unlinking Facebook and Google, rating the app, the blocked users, and log out.
 * Google sign-in comes back through onActivityResult (request code 100) and onToken, Facebook
 * login through the callback manager and this screen's FacebookLoginCallback methods.
 */
public class UserInformationActivity extends SingleDataActivity implements TokenCallback, FacebookLoginCallback {
    public static final int REQUEST_CODE = 0;

    public Context context;
    public SettingBlocksModel blocksModel;
    public CountryAdapter blockedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        UserInfoBinding views = UserInfoBinding.inflate(getLayoutInflater());
        binding = views;
        setContentView(views.root);
        UserInformationViewModel model = (UserInformationViewModel) viewModel;

        views.passwordRow.setOnClickListener(new UserInfoClickListener(this, 0));
        views.facebookRow.setOnClickListener(new UserInfoClickListener(this, 1));
        views.googleRow.setOnClickListener(new UserInfoClickListener(this, 2));
        views.rateRow.setOnClickListener(v -> new AppCommentDialog().show(getSupportFragmentManager(), "comment"));
        views.logout.setOnClickListener(v -> LogoutHelper.logout2(this));

        model.bindStatusData.observe(this, new BindStatusObserver(this));
        model.facebookBindData.observe(this, new BindSuccessObserver(this));
        model.googleBindData.observe(this, new GoogleBindSuccessObserver(this));
        model.facebookUnbindData.observe(this, new UnbindSuccessObserver(this));
        model.googleUnbindData.observe(this, new GoogleUnbindSuccessObserver(this));

        blockedAdapter = new CountryAdapter(this);
        views.blockedList.setLayoutManager(new LinearLayoutManager(this));
        views.blockedList.setAdapter(blockedAdapter);
        blocksModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(SettingBlocksModel.class);
        blocksModel.blocks.observe(this, this::showBlocked);

        FacebookLoginManager.getInstance().registerCallback(this);

        model.load();
        model.loadBindings();
        blocksModel.load();
    }

    /** The own profile (from load()). */
    @Override
    public void onDataLoaded(Object data) {
        UserBean user = (UserBean) data;
        UserInfoBinding views = (UserInfoBinding) binding;
        views.account.setText(user.account);
        views.userId.setText(user.userStringId);
    }

    /** A failed load, link or unlink: the server's message, or the network message. */
    @Override
    public void onRequestError(ErrorData error) {
        hideLoading();
        if (TextUtils.isEmpty(error.msg)) {
            ToastUtils.show(R.string.network_is_not_available);
        } else {
            ToastUtils.showText(error.msg);
        }
    }

    public void showLoading(int messageId) {
        showLoadingDialog(messageId);
    }

    private void showBlocked(List blocked) {
        blockedAdapter.setList(blocked);
        ((UserInfoBinding) binding).blockedEmpty.setVisibility(blocked.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = FacebookLoginManager.getInstance().callbackManager;
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code UserInfoClickListener starts the Google sign-in with.
        GoogleSignInHelper.InstanceHolder.INSTANCE.handleSignInResult(requestCode, data, 100,
                FirebaseAuth.getInstance(), this, this);
    }

    /** The Google ID token to link, or null when the sign-in failed. */
    @Override
    public void onToken(String token) {
        if (token == null) {
            hideLoading();
            ToastUtils.show(R.string.bind_failed);
        } else {
            ((UserInformationViewModel) viewModel).bindGoogle(token);
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        LoginInfo loginInfo = loginResult.loginInfo;
        if (loginInfo == null) {
            ToastUtils.show(R.string.bind_failed);
        } else {
            ((UserInformationViewModel) viewModel).bindFacebook(loginInfo.token, loginInfo.userId);
        }
    }

    @Override
    public void onCancel() {
        ToastUtils.show(R.string.bind_failed);
    }

    @Override
    public void onError(FacebookException exception) {
        ToastUtils.show(R.string.bind_failed);
    }

    @Override
    public void onDestroy() {
        FacebookLoginManager.getInstance().unregisterCallback();
        super.onDestroy();
    }
}
