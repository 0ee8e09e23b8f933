/*
 * Reacts to a successful Facebook link by hiding the loading indicator, showing a short
 * bind-success toast and giving the Facebook button its linked look.
 */
package app.user.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationActivity;

import app.ui.binding.UserInfoBinding;

public class BindSuccessObserver implements Observer<Object> {
    public final UserInformationActivity activity;

    public BindSuccessObserver(UserInformationActivity userInformationActivity) {
        this.activity = userInformationActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // The emitted value is never read, so every change runs the same steps whatever it
        // carries.
        this.activity.hideLoading();

        Context applicationContext = this.activity.getApplicationContext();
        String message = this.activity.getResources().getString(R.string.bind_success);
        Toast toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
        // The linked look here (unlink text, color_B4B4B4, normal weight, 14 sp) matches
        // BindStatusObserver. It also makes the next click on this button take the unbind path in
        // UserInfoClickListener.
        TextViewStrings.applyTextResource(this.activity, R.string.unlink, ((UserInfoBinding) this.activity.binding).facebookBind);
        TextViewColors.applyTextColor(this.activity, R.color.color_B4B4B4, ((UserInfoBinding) this.activity.binding).facebookBind);
        ((UserInfoBinding) this.activity.binding).facebookBind.setTypeface(Typeface.defaultFromStyle(0));
        ((UserInfoBinding) this.activity.binding).facebookBind.setTextSize(14);
    }
}
