/*
 * Reacts to a successful Facebook unlink by hiding the loading indicator, showing a short
 * unbind-success toast and returning the Facebook button to its unlinked look.
 */
package app.user.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationActivity;

import app.ui.binding.UserInfoBinding;

public class UnbindSuccessObserver implements Observer<Object> {
    public final UserInformationActivity activity;

    public UnbindSuccessObserver(UserInformationActivity userInformationActivity) {
        this.activity = userInformationActivity;
    }

    @Override
    public void onChanged(Object obj) {
        UserInformationActivity activity = this.activity;
        // The emitted value is not read, so any change, even to null, runs these same steps.
        activity.hideLoading();

        Context applicationContext = this.activity.getApplicationContext();
        String message = this.activity.getResources().getString(R.string.unbind_success);
        Toast toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
        // Unlinked look: link text, color_EF107A, bold, 15 sp, matching BindStatusObserver. With
        // the link text set, the next click on the Facebook button starts the Facebook login
        // instead of an unbind request.
        TextViewStrings.applyTextResource(this.activity, R.string.link, ((UserInfoBinding) this.activity.binding).facebookBind);
        TextViewColors.applyTextColor(this.activity, R.color.color_EF107A, ((UserInfoBinding) this.activity.binding).facebookBind);
        ((UserInfoBinding) this.activity.binding).facebookBind.setTypeface(Typeface.defaultFromStyle(1));
        ((UserInfoBinding) this.activity.binding).facebookBind.setTextSize(15);
    }
}
