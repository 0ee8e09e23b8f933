/*
 * Handles clicks on the user information screen, choosing one of three actions by the action value
 * given at construction. Action 0 opens a password screen, and the others link or unlink Facebook
 * or Google. For the two account buttons, the button's current text acts as the state. The link
 * text starts that provider's sign-in, the unlink text sends an UnbindReq naming the provider
 * through ApiClient, and empty text shows a network-unavailable toast. The observers set that
 * text, so the strings they apply must stay equal to R.string.link and R.string.unlink.
 */
package app.user.binding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.ChangePwdActivity;
import com.cyletix.android.ui.setting.SetPasswordActivity;
import com.cyletix.android.ui.setting.UserInformationActivity;
import com.cyletix.android.ui.setting.UserInformationViewModel;
import com.lannelio.woodata.entities.request.UnbindReq;
import com.lannelio.woodata.local.KeyValueData;

import app.login.FacebookLoginManager;
import app.login.GoogleSignInHelper;
import app.network.ApiClient;
import app.res2.StringIds;
import app.ui.binding.UserInfoBinding;

public final class UserInfoClickListener implements View.OnClickListener {
    // 0: password, 1: Facebook link/unlink, other: Google link/unlink
    public final int action;
    public final UserInformationActivity activity;

    public UserInfoClickListener(UserInformationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                UserInformationActivity host = this.activity;
                // The stored has-password flag picks the screen: with a password the user goes to
                // change it, and without one they go to set a first one.
                if (KeyValueData.getInstance().getIsHasPw()) {
                    Context context = host.context;
                    context.startActivity(new Intent(context, ChangePwdActivity.class));
                } else {
                    host.startActivity(new Intent(host, SetPasswordActivity.class));
                }
                return;
            case 1:
                UserInformationActivity activity1 = this.activity;
                String s  = ((UserInfoBinding) activity1.binding).facebookBind.getText().toString();

                // Empty text means no link or unlink text has been applied yet, so no action is
                // known. Text that matches neither string does nothing at all.
                if (TextUtils.isEmpty(s)) {
                    Context applicationContext = activity1.getApplicationContext();
                    String message = activity1.getResources().getString(R.string.network_is_not_available);
                    Toast toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
                    toast.setText(message);
                    toast.show();
                } else if (s.equals(activity1.getResources().getString(R.string.link))) {
                    FacebookLoginManager.getInstance();
                    FacebookLoginManager.instance.logIn(activity1);
                } else if(s.equals(activity1.getResources().getString(R.string.unlink))){
                    UserInformationViewModel viewModel = (UserInformationViewModel) activity1.viewModel;
                    UnbindReq unbindReq = new UnbindReq();
                    unbindReq.name = "facebook";
                    ApiClient client = ApiClient.Holder.instance;
                    // The callback is given the view model, which is the only link it gets back to
                    // this screen. The request carries just the provider name.
                    FacebookUnbindCallback callback = new FacebookUnbindCallback(viewModel);
                    client.factory.requestWithoutLifecycle("/ZWxq5y2wpxJ9o-oFs-kiwg==/m4TxhM2GW4YOxSk1b9a1NjfSRW_3avRXsjojirmUY98=",
                            unbindReq, Object.class, callback);
                }
                return;
            default:
                UserInformationActivity activity = this.activity;
                String str = ((UserInfoBinding) activity.binding).googleBind.getText().toString();

                if (TextUtils.isEmpty(str)) {
                    Context applicationContext = activity.getApplicationContext();
                    String message = activity.getResources().getString(R.string.network_is_not_available);
                    Toast toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
                    toast.setText(message);
                    toast.show();
                    return;
                } else if (str.equals(activity.getResources().getString(R.string.link))) {
                    // Starts Google sign-in with request code 100 and shows the loading indicator,
                    // which GoogleBindSuccessObserver hides once linking succeeds.
                    GoogleSignInHelper.InstanceHolder.INSTANCE.startSignIn(activity,
                            "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com", 100);
                    activity.showLoading(StringIds.str_loading);
                } else if (str.equals(activity.getResources().getString(R.string.unlink))) {
                    UserInformationViewModel viewModel = (UserInformationViewModel) activity.viewModel;
                    UnbindReq unbindReq = new UnbindReq();
                    // Same unbind request and path as the Facebook branch, differing only in the
                    // name "google" and the callback type.
                    unbindReq.name = "google";
                    ApiClient client = ApiClient.Holder.instance;
                    GoogleUnbindCallback callback = new GoogleUnbindCallback(viewModel);
                    client.factory.requestWithoutLifecycle("/ZWxq5y2wpxJ9o-oFs-kiwg==/m4TxhM2GW4YOxSk1b9a1NjfSRW_3avRXsjojirmUY98=",
                            unbindReq, Object.class, callback);
                }
        }
    }
}
