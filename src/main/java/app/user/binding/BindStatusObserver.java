/*
 * Repaints the Facebook and Google link buttons on the user information screen from a list of
 * bind-status entries. An entry for either provider sets that provider's button to one of two
 * looks. Linked shows the unlink text in color_B4B4B4, normal weight, 14 sp. Unlinked shows the
 * link text in color_EF107A, bold, 15 sp. The bind and unbind success observers use the same two
 * looks, so a change to either look has to be made there as well.
 */
package app.user.binding;

import android.graphics.Typeface;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.cyletix.android.ui.setting.UserInformationActivity;
import com.lannelio.woodata.entities.response.BindRe;

import java.util.List;

import app.ui.binding.UserInfoBinding;

public class BindStatusObserver implements Observer {
    public final UserInformationActivity activity;
    public BindStatusObserver(UserInformationActivity userInformationActivity) {
        this.activity = userInformationActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The observed value must be a list of BindRe, since any other type fails this cast; an
        // empty list leaves both buttons as they were.
        List list = (List) o;

        UserInformationActivity activity = this.activity;
        // Entries are applied in list order, so if a name appears twice the later entry decides
        // the look. Names other than exactly "facebook" or "google" are skipped.
        for (int i = 0; i < list.size(); i++) {
            if (((BindRe) list.get(i)).name.equals("facebook")) {
                if (((BindRe) list.get(i)).bind) {
                    TextViewStrings.applyTextResource(activity, R.string.unlink, ((UserInfoBinding) activity.binding).facebookBind);
                    TextViewColors.applyTextColor(activity, R.color.color_B4B4B4, ((UserInfoBinding) activity.binding).facebookBind);
                    ((UserInfoBinding) activity.binding).facebookBind.setTypeface(Typeface.defaultFromStyle(0));
                    ((UserInfoBinding) activity.binding).facebookBind.setTextSize(14);
                } else {
                    TextViewStrings.applyTextResource(activity, R.string.link, ((UserInfoBinding) activity.binding).facebookBind);
                    TextViewColors.applyTextColor(activity, R.color.color_EF107A, ((UserInfoBinding) activity.binding).facebookBind);
                    ((UserInfoBinding) activity.binding).facebookBind.setTypeface(Typeface.defaultFromStyle(1));
                    ((UserInfoBinding) activity.binding).facebookBind.setTextSize(15);
                }
            }

            // Example: an entry with name "google" and bind false reaches the else branch below,
            // and the Google button shows the link text, bold, at 15 sp.
            if (((BindRe) list.get(i)).name.equals("google")) {
                if (((BindRe) list.get(i)).bind) {
                    TextViewStrings.applyTextResource(activity, R.string.unlink, ((UserInfoBinding) activity.binding).googleBind);
                    TextViewColors.applyTextColor(activity, R.color.color_B4B4B4, ((UserInfoBinding) activity.binding).googleBind);
                    ((UserInfoBinding) activity.binding).googleBind.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ((UserInfoBinding) activity.binding).googleBind.setTextSize(14);
                } else {
                    TextViewStrings.applyTextResource(activity, R.string.link, ((UserInfoBinding) activity.binding).googleBind);
                    TextViewColors.applyTextColor(activity, R.color.color_EF107A, ((UserInfoBinding) activity.binding).googleBind);
                    ((UserInfoBinding) activity.binding).googleBind.setTypeface(Typeface.defaultFromStyle(1));
                    ((UserInfoBinding) activity.binding).googleBind.setTextSize(15);
                }
            }
        }
    }
}
