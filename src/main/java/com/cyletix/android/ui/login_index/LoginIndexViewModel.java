/*
 * View model for the login landing screen. loginResult holds the server's LoginRe and
 * thirdLoginInfo holds the ShowThirdLoginRsp answer, both observed by the activity.
 */
package com.cyletix.android.ui.login_index;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.cyletix.android.ui.login.BaseLoginViewModel;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.entities.response.ShowThirdLoginRsp;

public class LoginIndexViewModel extends BaseLoginViewModel<LoginRe> {

  public LoginIndexViewModel(Application application) {
    super(application);
  }

  public MutableLiveData<LoginRe> loginResult = new MutableLiveData<>();
  public MutableLiveData<ShowThirdLoginRsp> thirdLoginInfo = new MutableLiveData<>();
}
