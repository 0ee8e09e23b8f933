/*
 * Reacts to a successful Google link. It hides the loading indicator that UserInfoClickListener
 * shows when Google sign-in starts, shows the bind-success toast and gives the Google button its
 * linked look.
 */
package app.user.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationActivity;

import app.ui.binding.UserInfoBinding;

public class GoogleBindSuccessObserver implements Observer<Object> {
    public final UserInformationActivity activity;

    public GoogleBindSuccessObserver(UserInformationActivity userInformationActivity) {
        this.activity = userInformationActivity;
    }

    @Override
    public void onChanged(Object o) {
        this.activity.hideLoading();

        Context applicationContext = this.activity.getApplicationContext();
        String message = this.activity.getResources().getString(R.string.bind_success);
        Toast toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
        // Linked look: unlink text, color_B4B4B4, normal weight, 14 sp. With the unlink text in
        // place, the next click on the Google button sends the Google unbind request.
        TextViewStrings.applyTextResource(this.activity, R.string.unlink, ((UserInfoBinding) this.activity.binding).googleBind);
        TextViewColors.applyTextColor(this.activity, R.color.color_B4B4B4, ((UserInfoBinding) this.activity.binding).googleBind);
        ((UserInfoBinding) this.activity.binding).googleBind.setTypeface(Typeface.defaultFromStyle(0));
        ((UserInfoBinding) this.activity.binding).googleBind.setTextSize(14);
    }
}
