/*
 * Binds a LinearLayout row whose only required child is the tv_title TextView, looked up through a
 * ViewIdRes id. bind builds the object with mode 2, and getRoot delegates to getLayout, which
 * switches on that stored mode.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res2.ViewIdRes;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
    /**
     * Set from the constructor's last argument and read by getLayout; bind always passes 2.
     */
    public final int mode;
    public final LinearLayout layout;

    public final TextView titleText;

    public ItemTitleBinding(
            LinearLayout layout,
            TextView titleText,
            int i) {
        this.mode = i;
        switch (mode) {
            case 1:
                this.layout = layout;
                this.titleText = titleText;
                break;
            case 2:
                this.layout = layout;
                this.titleText = titleText;
                break;
            default:
                this.layout = layout;
                this.titleText = titleText;
        }
    }

    /**
     * Throws a NullPointerException naming tv_title when no such child exists. rootView is cast to
     * LinearLayout only after the title is found, so a wrong root type surfaces as
     * ClassCastException.
     */
    public static ItemTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRes.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                LinearLayout layout = (LinearLayout) rootView;
                return new ItemTitleBinding(layout, titleText, 2);
            }
            break missingId;
        }
        // getResourceName gives the full package:type/entry form of the id, which is appended to
        // the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return getLayout();
    }

    public LinearLayout getLayout() {
        switch (mode) {
            case 1:
                return this.layout;
            case 2:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
