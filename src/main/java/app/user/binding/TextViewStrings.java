/*
 * Sets a TextView's text from a string resource id, resolved through the activity's resources.
 */
package app.user.binding;

import android.widget.TextView;

import com.cyletix.android.ui.setting.UserInformationActivity;

public final class TextViewStrings {
    public static void applyTextResource(UserInformationActivity userInformationActivity, int resId, TextView textView) {
        textView.setText(userInformationActivity.getResources().getString(resId));
    }
}
