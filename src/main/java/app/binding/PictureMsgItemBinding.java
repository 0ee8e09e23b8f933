/*
 * Inflates the picture message layout and exposes its root frame, a lock icon and the thumbnail
 * view. inflate finds the lock first and then the thumbnail, and throws a NullPointerException
 * naming the first id that is absent. Only when both exist does it cast the root to FrameLayout
 * and build the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lannelio.woochat.chat.views.MsgThumbImageView;

import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;
import androidx.viewbinding.ViewBinding;

/**
 * View binding class for the picture message item.
 */
public final class PictureMsgItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final MsgThumbImageView msgItemThumb;

    public PictureMsgItemBinding(@NonNull FrameLayout root, @NonNull ImageView ivLock,
                                 @NonNull MsgThumbImageView msgItemThumb) {
        this.root = root;
        this.ivLock = ivLock;
        this.msgItemThumb = msgItemThumb;
    }

    @NonNull
    public static PictureMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root is returned detached, and the caller must attach it
        // somewhere.
        View rootView = inflater.inflate(LayoutRes.woo_im_msg_item_picture, null, false);
        int id;
        missingId:
        {
            id = IdRes.iv_lock;
            ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = IdRes.msg_item_thumb;
            // The cast targets the project's own thumbnail class. A plain ImageView under this id
            // passes the lookup but fails here with ClassCastException.
            MsgThumbImageView msgItemThumb = (MsgThumbImageView) ViewBindings.findChildViewById(rootView, id);
            if (msgItemThumb == null) {
                break missingId;
            }

            return new PictureMsgItemBinding((FrameLayout) rootView, ivLock, msgItemThumb);
        }
        // Reached only by a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
