package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The batch say-hi button at the head of the popular tab's banner (ll_head_hot): its avatar image
 * and its name text.
 */
public final class HeadHotBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView headImage;
    public final TextView headName;

    /** container and root are the same layout; variant is not used. */
    public HeadHotBinding(LinearLayout container, ImageView headImage, LinearLayout root, TextView headName, int variant) {
        this.root = root;
        this.headImage = headImage;
        this.headName = headName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
