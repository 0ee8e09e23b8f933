/*
 * Observer that shows or hides the Facebook and Google login rows from the availability flags in a
 * ShowThirdLoginRsp.
 */
package app.login.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.login_index.LoginIndexActivity;
import com.lannelio.woodata.entities.response.ShowThirdLoginRsp;

import app.ui.binding.LoginIndexBinding;

public class ThirdLoginVisibilityObserver implements Observer {

    public final LoginIndexActivity activity;

    public ThirdLoginVisibilityObserver(LoginIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Each row is VISIBLE when its flag is true and GONE otherwise, so a hidden row takes no
        // layout space.
        ShowThirdLoginRsp showThirdLoginRsp = (ShowThirdLoginRsp) o;
        ((LoginIndexBinding)activity.binding).llFacebook.setVisibility(showThirdLoginRsp.facebook?View.VISIBLE:View.GONE);
        ((LoginIndexBinding)activity.binding).llGoogle.setVisibility(showThirdLoginRsp.google?View.VISIBLE:View.GONE);
    }
}
