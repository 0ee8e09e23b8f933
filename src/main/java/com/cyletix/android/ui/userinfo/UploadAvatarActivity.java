package com.cyletix.android.ui.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.wooui.activity.BaseWooActivity;

import app.core.PictureHelper;
import app.ui.binding.UploadAvatarBinding;
import toast.ToastUtils;

/**
 * The own avatar, opened from the Me tab's upload prompt: a photo picked from the gallery is
 * uploaded as the new avatar (AvatarSelectCallback) and shown once the server has it
 * (AvatarUploadObserver).
 */
public class UploadAvatarActivity extends BaseWooActivity {
    public static final int REQUEST_CODE = 1001;

    public final Activity activity = this;
    /** Host of the avatar image request. */
    public final BaseWooActivity baseActivity = this;
    public UploadAvatarBinding binding;
    /** The upload result arrives on its data, a failure on its errorData. */
    public UserInformationViewModel viewModel;
    /** The avatar's URL once uploaded. */
    public String avatarUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_upload_avatar, null, false);
        binding = new UploadAvatarBinding((LinearLayout) view, (ImageView) view.findViewById(R.id.iv_avatar),
                (TextView) view.findViewById(R.id.tv_upload));
        setContentView(view);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(UserInformationViewModel.class);

        view.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.icon.setOnClickListener(v -> chooseAvatar());
        binding.title.setOnClickListener(v -> chooseAvatar());

        viewModel.data.observe(this, new AvatarUploadObserver(this));
        viewModel.errorData.observe(this, error -> {
            dismissLoading();
            ToastUtils.show(R.string.upload_failed, Toast.LENGTH_SHORT);
        });
    }

    public void chooseAvatar() {
        PictureHelper.getInstance().openGallery2(this, new AvatarSelectCallback(this));
    }

    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    public void dismissLoading() {
        hideLoading();
    }
}
