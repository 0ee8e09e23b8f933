/*
 * Login landing screen offering visitor registration, account login, Facebook and Google sign-in,
 * and links to the privacy policy and user agreement. onCreate binds the views, hooks observers
 * onto LoginIndexViewModel, asks the server about third-party login, and registers LoginCallback
 * with FacebookLoginManager. Facebook results pass from onActivityResult into the callback manager
 * and then to LoginCallback. Google results go through GoogleSignInHelper back into onToken. Both
 * paths post the third-party token to the server with a listener that is given the view model,
 * whose loginResult is observed by LoginResultObserver.
 */
package com.cyletix.android.ui.login_index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;
import com.cyletix.android.ui.login.CompleteUserInfoActivity;
import com.cyletix.android.ui.login.LoginActivity;
import com.cyletix.android.ui.main.MainActivity;
import com.cyletix.android.ui.one_register.OneRegisterActivity;
import com.cyletix.android.ui.webview.HtmlActivity;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UrlData;
import com.lannelio.woodata.entities.request.FacebookReq;
import com.lannelio.woodata.entities.request.GoogleLoginReq;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.entities.response.ShowThirdLoginRsp;
import com.lannelio.woodata.event.FinishLoginEvent;
import com.lannelio.wooui.activity.SingleDataActivity;

import app.network.ApiClient;
import app.network.ApiConstants;
import app.ui.binding.LoginIndexBinding;
import toast.ToastUtils;
import pay.google.ActivityLauncher;
import app.res2.StringIds;

import app.dispatch.LoginCoordinator;
import app.dispatch.LoginResult;

import app.login.FacebookLoginCallback;
import app.login.FacebookLoginManager;
import app.login.GoogleSignInHelper;
import app.login.NoOpCompleteListener;
import app.login.TokenCallback;
import com.facebook.CallbackManager;
import model.LoginInfo;

import app.login.observers.GoogleLoginListener;
import app.login.observers.LoginResultObserver;
import app.login.observers.ThirdLoginRspListener;
import app.login.observers.ThirdLoginVisibilityObserver;
import app.login.observers.FacebookLoginListener;

import java.lang.ref.WeakReference;

import util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TokenCallback so GoogleSignInHelper can hand the Google ID token back through
 * onToken. The viewModel and binding fields it casts are inherited, not declared here.
 */
public class LoginIndexActivity extends SingleDataActivity implements TokenCallback {

  /**
   * Created near the end of onCreate and read without a null check in onDestroy, so onDestroy
   * needs onCreate to have got past view binding.
   */
  public LoginCallback loginCallback;
  /**
   * Set in onCreate. onToken reads its current user, and onActivityResult passes it to the Google
   * sign-in result handler.
   */
  public FirebaseAuth firebaseAuth;

  public static void start(Context context) {
    ActivityLauncher.launchActivity(context, LoginIndexActivity.class);
  }

  @Override public void onDataEmpty() {

  }

  /**
   * A complete profile ends the flow: the main screen opens, a FinishLoginEvent goes out and this
   * screen finishes. Otherwise the whole LoginRe is serialized to JSON for
   * CompleteUserInfoActivity, and this screen stays open with its loading dialog hidden.
   */
  @Override public void onLoginResult(Object data) {
    LoginRe loginRe = (LoginRe) data;
    ActivityUtils.hideKeyboard(getWindow().getDecorView());
    if (loginRe.dataComplete) {
      hideLoadingDialog();
      MainActivity.start(this);
      EventBus.getDefault().post(new FinishLoginEvent());
      finish();
    } else {
      hideLoadingDialog();
      CompleteUserInfoActivity.start(LoginIndexActivity.this, new Gson().toJson(loginRe));
    }
  }

  @Override public void onLoginError(ErrorData errorData) {
    hideLoadingDialog();
    ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
  }

  @Override public void showLoading(UrlData urlData) {
    showLoadingDialog(StringIds.str_loading);
  }

  /**
   * There are three cases. A null token means sign-in failed and shows a toast. An empty string
   * only hides the dialog. Any other token first signs the Google client out when Firebase already
   * has a current user, then is sent to the server as the idToken of a GoogleLoginReq.
   */
  @Override public void onToken(String googleToken) {
    hideLoadingDialog();
    if (googleToken == null) {
      ToastUtils.showText(getString(R.string.login_failed));
    } else if (!TextUtils.isEmpty(googleToken)) {
      FirebaseUser user = firebaseAuth.getCurrentUser();
      if (user != null) {
        GoogleSignInHelper helper = GoogleSignInHelper.InstanceHolder.INSTANCE;
        GoogleSignInClient client = helper.signInClient;
        if (client != null) {
          client.signOut().addOnCompleteListener(this, new NoOpCompleteListener(helper));
        }
      }

      GoogleLoginReq req = new GoogleLoginReq();
      req.idToken = googleToken;
      ApiClient.Holder.instance.factory.requestWithoutLifecycle("/ZWxq5y2wpxJ9o-oFs-kiwg==/ai_CqJvYF0ruiBS5sxRqHDfvfSzO5al02-1VNF5Bal0=",
          req, LoginRe.class, new GoogleLoginListener((LoginIndexViewModel) viewModel));
    }
  }

  /**
   * Results are handed out in a fixed order: the Facebook callback manager first, then the
   * superclass, then the Google helper. The helper compares requestCode against the 100 passed
   * here, so the Google result and this activity are passed back to it.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // init() runs before each access to the instance. When callbackManager is null, Facebook
    // results are not forwarded.
    FacebookLoginManager.getInstance();
    CallbackManager callbackManager = FacebookLoginManager.instance.callbackManager;
    if (callbackManager != null) {
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
    // 100 is the request code used to start the Google sign-in
    GoogleSignInHelper.InstanceHolder.INSTANCE.handleSignInResult(requestCode, data, 100, firebaseAuth, this, this);
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_Visitor:
        Intent i = new Intent(this, OneRegisterActivity.class);
        startActivity(i);
        break;

      // The Facebook row is disabled to stop repeat taps until LoginCallback enables it again on
      // cancel, success or error.
      case R.id.ll_facebook:
        ((LoginIndexBinding) binding).llFacebook.setEnabled(false);
        FacebookLoginManager.getInstance();
        FacebookLoginManager.instance.logIn(this);
        break;

      case R.id.ll_google:
        // The loading dialog shown right after starting sign-in is hidden in onToken, whatever
        // token arrives.
        GoogleSignInHelper.InstanceHolder.INSTANCE.startSignIn(this, "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com", 100);
        showLoadingDialog(StringIds.str_loading);
        break;

      case R.id.tv_AccountLogin:
        LoginActivity.start(LoginIndexActivity.this);
        break;

      case R.id.tv_privacy_policy:
        HtmlActivity.start(this, ApiConstants.privacyPolicyUrl);
        break;

      case R.id.tv_user_agreement:
        HtmlActivity.start(this, ApiConstants.userAgreementUrl);
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    setStatusBarMode(true);
    View view = getLayoutInflater().inflate(R.layout.activity_login_index, null, false);
    // Views are bound by hand; a missing one fails like generated view binding
    int missingId = R.id.ll_agree;
    // missingId moves ahead before each lookup, so a failed lookup is named in the exception. For
    // example, with ll_agree and ll_facebook found but ll_google absent, the message names
    // ll_google.
    LinearLayout llAgree = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_agree);
    if (llAgree != null) {
      missingId = R.id.ll_facebook;
      LinearLayout llFacebook = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_facebook);
      if (llFacebook != null) {
        missingId = R.id.ll_google;
        LinearLayout llGoogle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_google);
        if (llGoogle != null) {
          missingId = R.id.ll_Visitor;
          LinearLayout llVisitor = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_Visitor);
          if (llVisitor != null) {
            missingId = R.id.tv_AccountLogin;
            TextView tvAccountLogin = (TextView) ViewBindings.findChildViewById(view, R.id.tv_AccountLogin);
            if (tvAccountLogin != null) {
              missingId = R.id.tv_info;
              TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info);
              if (tvInfo != null) {
                missingId = R.id.tv_privacy_policy;
                TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.tv_privacy_policy);
                if (tvPrivacyPolicy != null) {
                  missingId = R.id.tv_user_agreement;
                  TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_agreement);
                  if (tvUserAgreement != null) {
                    // Reached only when all eight views were found. The inflated root is cast to
                    // RelativeLayout, so the layout's root must be one.
                    RelativeLayout rootView = (RelativeLayout) view;
                    binding = new LoginIndexBinding(rootView, llAgree, llFacebook, llGoogle, llVisitor, tvAccountLogin,
                        tvInfo, tvPrivacyPolicy, tvUserAgreement);
                    setContentView(rootView);
                    ((LoginIndexViewModel) viewModel).loginResult.observe(this, new LoginResultObserver(this));
                    ((LoginIndexViewModel) viewModel).thirdLoginInfo.observe(this, new ThirdLoginVisibilityObserver(this));
                    ((LoginIndexBinding) binding).llFacebook.setVisibility(View.GONE);
                    ((LoginIndexBinding) binding).llGoogle.setVisibility(View.GONE);

                    // The Facebook and Google rows are hidden just above. This request sends an
                    // empty body and gives the view model to ThirdLoginRspListener. The view
                    // model's thirdLoginInfo is observed by ThirdLoginVisibilityObserver, and
                    // nothing else in this class shows the rows again.
                    ApiClient.Holder.instance.factory.requestWithoutLifecycle(
                        "/ZWxq5y2wpxJ9o-oFs-kiwg==/Ef95517m5e8moPb7lZn1yLI4TIokRwlVHGtS_kYuAM0=",
                        new Object(), ShowThirdLoginRsp.class, new ThirdLoginRspListener((LoginIndexViewModel) viewModel));
                    ((LoginIndexBinding) binding).tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    ((LoginIndexBinding) binding).tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    firebaseAuth = FirebaseAuth.getInstance();
                    loginCallback = new LoginCallback(this);
                    FacebookLoginManager.getInstance();
                    // loginCallback is registered here and unregistered in onDestroy, so the
                    // Facebook manager holds it only for this screen's lifetime.
                    FacebookLoginManager.instance.registerCallback(loginCallback);
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/name form of the ID that was not found.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * Clearing and nulling activityRef makes a late LoginCallback.onSuccess skip its server request.
   * The Facebook callback is then unregistered before the superclass teardown.
   */
  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    LoginCallback callback = this.loginCallback;
    callback.activityRef.clear();
    callback.activityRef = null;
    FacebookLoginManager.getInstance();
    FacebookLoginManager.instance.unregisterCallback();
    super.onDestroy();
  }

  /**
   * This is an inner, non-static class, so besides its weak reference it reads the outer
   * activity's binding and viewModel directly.
   */
  public class LoginCallback implements FacebookLoginCallback {

    /**
     * Null after onDestroy, and its referent may be collected. onSuccess checks both before
     * sending.
     */
    public WeakReference<LoginIndexActivity> activityRef;

    public LoginCallback(LoginIndexActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    /**
     * A cancel is reported as a failed login, and the Facebook row becomes tappable again.
     */
    @Override
    public void onCancel() {
      ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
      ((LoginIndexBinding) binding).llFacebook.setEnabled(true);
    }

    /**
     * The token is copied into a local before the SDK session is logged out through
     * LoginCoordinator, so the request still carries it. An empty token skips the logout but is
     * still sent while the activity is alive. A null loginInfo only shows the failure toast.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
      ((LoginIndexBinding) binding).llFacebook.setEnabled(true);
      LoginInfo loginInfo = loginResult.loginInfo;
      if (loginInfo != null) {
        String token = loginInfo.token;
        if (!TextUtils.isEmpty(token)) {
          FacebookLoginManager.getInstance();
          LoginCoordinator.getInstance().logOut();
        }
        if (activityRef != null && activityRef.get() != null) {
          FacebookReq req = new FacebookReq();
          req.accessToken = token;
          req.facebookId = loginInfo.userId;
          ApiClient.Holder.instance.factory.requestWithoutLifecycle(
              "/ZWxq5y2wpxJ9o-oFs-kiwg==/hV91oTsEFYVyYj2rhLO5JAg1ymKHIhDd5lEPWyGKSVk=", req, LoginRe.class,
              new FacebookLoginListener((LoginIndexViewModel) viewModel));
        }
      } else {
        ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
      }
    }

    /**
     * Every error shows the failure toast. An authorization error also logs out, but only when a
     * current LoginInfo exists. The early return skips just that logout.
     */
    @Override public void onError(FacebookException e) {
      ((LoginIndexBinding) binding).llFacebook.setEnabled(true);
      ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
      if (e instanceof FacebookAuthorizationException) {
        if (LoginInfo.getCurrent() == null) return;
        FacebookLoginManager.getInstance();
        LoginCoordinator.getInstance().logOut();
      }
    }
  }

  /**
   * Runs on the main thread. Any FinishLoginEvent that reaches this screen finishes it, including
   * the one onLoginResult sends just before its own finish().
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(FinishLoginEvent event) {
    finish();
  }
}
