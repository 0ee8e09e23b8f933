package com.cyletix.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.contrarywind.view.WheelView;
import com.cyletix.android.R;
import com.google.gson.Gson;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.event.FinishLoginEvent;
import com.lannelio.wooui.activity.SingleDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.login.TouchInterceptListener;
import app.ui.binding.WheelPickerBinding;
import toast.ToastUtils;
import ui.picker.AgeWheelAdapter;

/**
 * A new user picks gender (the two icons) and age (the wheel). Once the server has them the user
 * goes on to SetAvatarActivity.
 */
public class CompleteUserInfoActivity extends SingleDataActivity {
    public static final String EXTRA_LOGIN = "loginRe";

    public LoginRe loginRe;
    /** "1" male, "2" female; null until one is chosen. */
    public String gender;
    /** Raw Y of the last ACTION_DOWN on the wheel, for TouchInterceptListener. */
    public float lastTouchY;

    /** loginJson is the LoginRe of the login so far, as JSON. */
    public static void start(Context context, String loginJson) {
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        intent.putExtra(EXTRA_LOGIN, loginJson);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        loginRe = new Gson().fromJson(getIntent().getStringExtra(EXTRA_LOGIN), LoginRe.class);
        View view = getLayoutInflater().inflate(R.layout.activity_complete_user_info, null, false);
        WheelPickerBinding pickerBinding = new WheelPickerBinding((ScrollView) view,
                (ImageView) view.findViewById(R.id.iv_male), (ImageView) view.findViewById(R.id.iv_female),
                (ScrollView) view.findViewById(R.id.bottom_scroll), (TextView) view.findViewById(R.id.tv_next),
                (WheelView) view.findViewById(R.id.wheel_view));
        binding = pickerBinding;
        setContentView(view);
        pickerBinding.wheelView.setAdapter(new AgeWheelAdapter());
        pickerBinding.wheelView.setOnTouchListener(new TouchInterceptListener(this));
    }

    /** The gender icons and the next button (android:onClick in the layout). */
    public void onClick(View view) {
        WheelPickerBinding pickerBinding = (WheelPickerBinding) binding;
        int id = view.getId();
        if (id == R.id.iv_male || id == R.id.iv_female) {
            gender = id == R.id.iv_male ? "1" : "2";
            pickerBinding.leftIcon.setAlpha(id == R.id.iv_male ? 1f : 0.4f);
            pickerBinding.rightIcon.setAlpha(id == R.id.iv_female ? 1f : 0.4f);
        } else if (id == R.id.tv_next) {
            if (gender == null) {
                ToastUtils.show(R.string.select_gender, Toast.LENGTH_SHORT);
                return;
            }
            int age = AgeWheelAdapter.ageAt(pickerBinding.wheelView.getCurrentItem());
            ((CompleteUserInfoViewModel) viewModel).saveUserInfo(loginRe, age, gender);
        }
    }

    @Override
    public void showLoading(UrlData urlData) {
        showLoadingDialog(R.string.str_loading);
    }

    @Override
    public void onLoginResult(Object data) {
        hideLoadingDialog();
        SetAvatarActivity.start(this, new Gson().toJson(data));
    }

    /** UserInfoSaveCallback has shown the failure; the screen stays. */
    @Override
    public void onLoginError(ErrorData errorData) {
        hideLoadingDialog();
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
