/*
 * Full-screen dialog that asks the user to confirm consuming a private photo. It inflates its
 * layout with hand-written view lookups and shows the shared static promptText as HTML. The cancel
 * button is wired to PriPhotoClickHandler with action 0 and the confirm button with action 1.
 * ConfigResponseCallback fills promptText, so dialogs created later pick up the latest prompt.
 */
package app.chat3;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.DialogFragment;

import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;
import app.res.drawable.StyleRes;
import app.ui.binding.CallInfo;

public class PriPhotoDialog extends DialogFragment {
    /**
     * Null until onCreateView succeeds. ConfigResponseCallback checks it before updating the
     * description in place.
     */
    public CallInfo binding;
    public Listener listener;
    /**
     * Shared by all dialogs. It stays empty until the config response arrives, so the description
     * starts blank.
     */
    public static String promptText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, StyleRes.priPhoto);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.dialog_pri_photo, container, false);
        // i always holds the id being looked up, so a failed lookup names that view. For example,
        // a missing tv_confirm leaves i at tv_confirm, and the exception message carries that
        // resource name.
        int i = IdRes.iv_cancel;
        ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivCancel != null) {
            i = IdRes.iv_imgTop;
            ImageView ivImgTop = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivImgTop != null) {
                i = IdRes.tv_confirm;
                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvConfirm != null) {
                    i = IdRes.tv_des;
                    TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvDes != null) {
                        this.binding = new CallInfo((RelativeLayout) rootView, ivCancel, ivImgTop, tvConfirm, tvDes);

                        tvDes.setText(Html.fromHtml(promptText));

                        ivCancel.setOnClickListener(new PriPhotoClickHandler(this, 0));
                        tvConfirm.setOnClickListener(new PriPhotoClickHandler(this, 1));

                        return binding.getRoot();
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A zero dim amount leaves the screen behind undimmed, and MATCH_PARENT in both dimensions
        // makes the window fill the screen.
        params.dimAmount = 0.0f;
        params.gravity = Gravity.CENTER;
        // The OR keeps whatever flags the window already has.
        params.flags |= 2;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Marker type; PriPhotoClickHandler casts it to MessageFragment.PriPhotoListener.
     */
    public interface Listener {

    }
}
