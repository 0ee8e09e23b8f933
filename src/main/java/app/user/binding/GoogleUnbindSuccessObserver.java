/*
 * Reacts to a successful Google unlink by hiding the loading indicator, showing a short
 * unbind-success toast and returning the Google button to its unlinked look.
 */
package app.user.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationActivity;

import app.ui.binding.UserInfoBinding;

public class GoogleUnbindSuccessObserver implements Observer<Object> {
    public final UserInformationActivity activity;

    public GoogleUnbindSuccessObserver(UserInformationActivity userInformationActivity) {
        this.activity = userInformationActivity;
    }

    @Override
    public void onChanged(Object o) {
        this.activity.hideLoading();

        Context applicationContext = this.activity.getApplicationContext();
        String message = this.activity.getResources().getString(R.string.unbind_success);
        Toast toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
        // Unlinked look: link text, color_EF107A, bold, 15 sp, as in BindStatusObserver. With the
        // link text set, the next click on this button starts Google sign-in instead of unbinding.
        TextViewStrings.applyTextResource(this.activity, R.string.link, ((UserInfoBinding) this.activity.binding).googleBind);
        TextViewColors.applyTextColor(this.activity, R.color.color_EF107A, ((UserInfoBinding) this.activity.binding).googleBind);
        ((UserInfoBinding) this.activity.binding).googleBind.setTypeface(Typeface.defaultFromStyle(1));
        ((UserInfoBinding) this.activity.binding).googleBind.setTextSize(15);
    }
}
