/*
 * Sets a TextView's text color from a color resource id, resolved through the activity's
 * resources.
 */
package app.user.binding;

import android.widget.TextView;

import com.cyletix.android.ui.setting.UserInformationActivity;

public final class TextViewColors {
    public static void applyTextColor(UserInformationActivity userInformationActivity, int colorId, TextView textView) {
        textView.setTextColor(userInformationActivity.getResources().getColor(colorId));
    }
}
