/*
 * View model for the login landing screen. loginResult holds the server's LoginRe and
 * thirdLoginInfo holds the ShowThirdLoginRsp answer, both observed by the activity.
 */
package com.cyletix.android.ui.login_index;

import android.app.Application;

import androidx.lifecycle.m_2;

import com.cyletix.android.ui.login.BaseLoginViewModel;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.entities.response.ShowThirdLoginRsp;

public class LoginIndexViewModel extends BaseLoginViewModel<LoginRe> {

  public LoginIndexViewModel(Application application) {
    super(application);
  }

  public m_2<LoginRe> loginResult = new m_2<>();
  public m_2<ShowThirdLoginRsp> thirdLoginInfo = new m_2<>();
}
