package com.cyletix.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyletix.android.R;
import com.cyletix.android.ui.main.MainActivity;
import com.google.gson.Gson;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.event.FinishLoginEvent;
import com.lannelio.wooui.activity.SingleDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;

import app.login.SetAvatarClickListener;
import app.ui.binding.SetAvatarBinding;
import toast.ToastUtils;

/**
 * A new user picks an avatar from the gallery and uploads it, or skips; both end in the IM login,
 * then the main screen opens and the login screens close.
 */
public class SetAvatarActivity extends SingleDataActivity {
    public static final String EXTRA_LOGIN = "loginRe";

    public LoginRe loginRe;
    /** The picked images (AvatarSelectCallback); the first one is uploaded. */
    public List<File> selectedFiles;

    /** loginJson is the LoginRe of the login so far, as JSON. */
    public static void start(Context context, String loginJson) {
        Intent intent = new Intent(context, SetAvatarActivity.class);
        intent.putExtra(EXTRA_LOGIN, loginJson);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        loginRe = new Gson().fromJson(getIntent().getStringExtra(EXTRA_LOGIN), LoginRe.class);
        View view = getLayoutInflater().inflate(R.layout.activity_set_avatar, null, false);
        SetAvatarBinding avatarBinding = new SetAvatarBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.iv_avatar), (TextView) view.findViewById(R.id.tv_upload),
                (TextView) view.findViewById(R.id.tv_skip));
        binding = avatarBinding;
        setContentView(view);
        avatarBinding.avatarView.setOnClickListener(new SetAvatarClickListener(this, 0));
        avatarBinding.tvUpload.setOnClickListener(new SetAvatarClickListener(this, 1));
        avatarBinding.tvSkip.setOnClickListener(v -> {
            showLoadingDialog(R.string.str_loading);
            ((SetAvatarViewModel) viewModel).loginWithoutAvatar(loginRe);
        });
    }

    @Override
    public void showLoading(UrlData urlData) {
        showLoadingDialog(R.string.str_loading);
    }

    @Override
    public void onLoginResult(Object data) {
        hideLoadingDialog();
        MainActivity.start(this);
        EventBus.getDefault().post(new FinishLoginEvent());
        finish();
    }

    /** The upload failed: the screen stays for another try. */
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
