/*
 * Observer that reacts to a login result by closing the keyboard and loading dialog, then opening
 * either the main screen or the profile completion screen.
 */
package app.login.observers;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.login.CompleteUserInfoActivity;
import com.cyletix.android.ui.login_index.LoginIndexActivity;
import com.cyletix.android.ui.main.MainActivity;
import com.google.gson.Gson;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.event.FinishLoginEvent;

import org.greenrobot.eventbus.EventBus;

import app.util3.DialogUtils;

public class LoginResultObserver implements Observer{

    public final LoginIndexActivity activity;

    public LoginResultObserver(LoginIndexActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        LoginRe resultBean = (LoginRe) o;
        DialogUtils.hideKeyboard(activity.getWindow().getDecorView());
        // Complete profiles go to MainActivity, broadcast FinishLoginEvent on the default EventBus
        // and finish this activity.
        if (resultBean.dataComplete) {
            activity.hideLoadingDialog();
            MainActivity.start(activity);
            EventBus.getDefault().post(new FinishLoginEvent());
            activity.finish();
        } else {
            activity.hideLoadingDialog();
            // Incomplete profiles pass the whole result as JSON to CompleteUserInfoActivity, and
            // this activity stays open.
            String login = new Gson().toJson(resultBean);
            CompleteUserInfoActivity.start(activity, login);
        }
    }
}
