/*
 * Inflates the text message layout and exposes the message text and the translation row with its
 * button, loading spinner, divider text and translated text. inflate uses the inflated root
 * LinearLayout as both root and llContent, then finds the children in order. It throws a
 * NullPointerException naming the first id that is missing. Because root and llContent are the
 * same view, a change made through either field shows in the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;
import androidx.viewbinding.ViewBinding;

/**
 * View binding class for the text message item.
 */
public final class TextMessageItem implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView imMsgItemText;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTranslate;

    @NonNull
    public final TextView translateBtn;

    @NonNull
    public final ProgressBar translateLoading;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvTranslate;

    public TextMessageItem(@NonNull LinearLayout root, @NonNull TextView imMsgItemText,
                           @NonNull LinearLayout llContent, @NonNull LinearLayout llTranslate,
                           @NonNull TextView translateBtn, @NonNull ProgressBar translateLoading,
                           @NonNull TextView tvLine, @NonNull TextView tvTranslate) {
        this.root = root;
        this.imMsgItemText = imMsgItemText;
        this.llContent = llContent;
        this.llTranslate = llTranslate;
        this.translateBtn = translateBtn;
        this.translateLoading = translateLoading;
        this.tvLine = tvLine;
        this.tvTranslate = tvTranslate;
    }

    @NonNull
    public static TextMessageItem inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container.
        View rootView = inflater.inflate(LayoutRes.woo_im_msg_item_text, null, false);
        int id;
        missingId:
        {
            id = IdRes.im_msg_item_text;
            TextView imMsgItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imMsgItemText == null) {
                break missingId;
            }

            // Cast, not looked up. A root of another class throws ClassCastException here, after
            // the message text was already found.
            LinearLayout llContent = (LinearLayout) rootView;

            id = IdRes.ll_translate;
            // From this lookup on, a missing view reports its own id, because id is updated before
            // each search.
            LinearLayout llTranslate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTranslate == null) {
                break missingId;
            }

            id = IdRes.translate_btn;
            TextView translateBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (translateBtn == null) {
                break missingId;
            }

            id = IdRes.translate_loading;
            // The spinner must be a ProgressBar. A different class under translate_loading fails
            // the cast instead of the null check.
            ProgressBar translateLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (translateLoading == null) {
                break missingId;
            }

            id = IdRes.tv_line;
            TextView tvLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = IdRes.tv_translate;
            TextView tvTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTranslate == null) {
                break missingId;
            }

            // llContent is passed for both the root and the content slot, which makes the two
            // fields one view.
            return new TextMessageItem(llContent, imMsgItemText, llContent, llTranslate, translateBtn, translateLoading, tvLine, tvTranslate);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name, which would
        // replace the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
