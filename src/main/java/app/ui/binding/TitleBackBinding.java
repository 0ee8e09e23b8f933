/*
 * Binds a title bar by looking up its back and right icons and its title and right texts under a
 * RelativeLayout, using ids from ViewIdRes. bind throws a NullPointerException naming the first id
 * it cannot find. Otherwise it returns a binding whose getRoot is the bar itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res2.ViewIdRes;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a title bar with back and right actions; only its root view is kept.
 */
public final class TitleBackBinding implements ViewBinding {
    public final RelativeLayout root;

    public TitleBackBinding(
            RelativeLayout rootLayout,
            ImageView backIcon,
            ImageView rightIcon,
            RelativeLayout root,
            TextView headTitle,
            TextView rightText) {
        // The field comes from the fourth parameter, root, not from rootLayout. bind passes
        // rootView for both, so either way getRoot returns the bar.
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Checks iv_back, iv_right, tv_head_title and tv_right in that order. id is set before each
     * lookup, so the message names the first missing one.
     */
    public static TitleBackBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRes.iv_back;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon != null) {
                id = ViewIdRes.iv_right;
                ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (rightIcon != null) {
                    // rootView is cast after both icons are found, so a missing icon is reported
                    // before a root that is not a RelativeLayout throws ClassCastException.
                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                    id = ViewIdRes.tv_head_title;
                    TextView headTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (headTitle != null) {
                        id = ViewIdRes.tv_right;
                        TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (rightText != null) {
                            return new TitleBackBinding(rootLayout, backIcon, rightIcon, rootLayout, headTitle, rightText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
