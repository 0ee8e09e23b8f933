package com.cyletix.android.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * SetPasswordActivity's model (found by name): the password calls of ChangePwdViewModel.
 */
public class SetPasswordViewModel extends ChangePwdViewModel {

    public SetPasswordViewModel(@NonNull Application application) {
        super(application);
    }
}
