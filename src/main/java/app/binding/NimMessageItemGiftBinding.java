package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A gift message's row content (nim_message_item_gift).
 */
public final class NimMessageItemGiftBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivImage;
    public final TextView tvGiftDesc;
    public final TextView tvGiftName;

    public NimMessageItemGiftBinding(LinearLayout root, ImageView ivImage, LinearLayout rootLayout,
                                     TextView tvGiftDesc, TextView tvGiftName) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvGiftDesc = tvGiftDesc;
        this.tvGiftName = tvGiftName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
