package com.cyletix.android.ui.one_register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.contrarywind.view.WheelView;
import com.cyletix.android.R;
import com.cyletix.android.ui.login.CompleteUserInfoActivity;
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

import app.register.RegisterTouchListener;
import app.ui.binding.ActivityOneRegisterBinding;
import toast.ToastUtils;
import ui.picker.AgeWheelAdapter;

/**
 * Visitor registration in one step: gender and age (on the wheel), then the server creates the
 * user and the app logs in with it.
 */
public class OneRegisterActivity extends SingleDataActivity {
    /** "1" male, "2" female; null until one is chosen. */
    public String gender;
    /** Raw Y of the last ACTION_DOWN on the wheel, and the system touch slop, for RegisterTouchListener. */
    public float lastY;
    public int touchSlop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        View view = getLayoutInflater().inflate(R.layout.activity_one_register, null, false);
        ActivityOneRegisterBinding registerBinding = new ActivityOneRegisterBinding((ScrollView) view,
                (TextView) view.findViewById(R.id.tv_male), (TextView) view.findViewById(R.id.tv_female),
                (WheelView) view.findViewById(R.id.wheel_view));
        binding = registerBinding;
        setContentView(view);
        registerBinding.wheelView.setAdapter(new AgeWheelAdapter());
        registerBinding.wheelView.setOnTouchListener(new RegisterTouchListener(this));
    }

    /** The gender choices and the register button (android:onClick in the layout). */
    public void onClick(View view) {
        ActivityOneRegisterBinding registerBinding = (ActivityOneRegisterBinding) binding;
        int id = view.getId();
        if (id == R.id.tv_male || id == R.id.tv_female) {
            gender = id == R.id.tv_male ? "1" : "2";
            registerBinding.tvMale.setAlpha(id == R.id.tv_male ? 1f : 0.4f);
            registerBinding.tvFemale.setAlpha(id == R.id.tv_female ? 1f : 0.4f);
        } else if (id == R.id.tv_register) {
            if (gender == null) {
                ToastUtils.show(R.string.select_gender, Toast.LENGTH_SHORT);
                return;
            }
            int age = AgeWheelAdapter.ageAt(registerBinding.wheelView.getCurrentItem());
            ((OneRegisterViewModel) viewModel).register(gender, age);
        }
    }

    @Override
    public void showLoading(UrlData urlData) {
        showLoadingDialog(R.string.str_loading);
    }

    @Override
    public void onLoginResult(Object data) {
        LoginRe loginRe = (LoginRe) data;
        hideLoadingDialog();
        if (loginRe.dataComplete) {
            MainActivity.start(this);
            EventBus.getDefault().post(new FinishLoginEvent());
            finish();
        } else {
            CompleteUserInfoActivity.start(this, new Gson().toJson(loginRe));
        }
    }

    /**
     * A failed request has already been shown by RegisterResponseListener; a failed IM login
     * (no request path) is shown here. The screen stays.
     */
    @Override
    public void onLoginError(ErrorData errorData) {
        hideLoadingDialog();
        if (TextUtils.isEmpty(errorData.url)) {
            ToastUtils.show(R.string.register_failed, Toast.LENGTH_SHORT);
        }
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
