package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A question message's row content (nim_message_item_qa).
 */
public final class NimMessageItemQaBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout qaTitleLayout;

    public NimMessageItemQaBinding(RelativeLayout root, LinearLayout llQaTitle, LinearLayout lltQaAnswer,
                                   RelativeLayout rootLayout, TextView tvQaTitle) {
        this.root = root;
        this.qaTitleLayout = llQaTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
