package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_comment_app: the close icon, the star row and the confirm text.
 */
public final class DialogCommentAppBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView cancel;
    public final RecyclerView list;
    public final TextView sure;

    public DialogCommentAppBinding(@NonNull LinearLayout rootView, ImageView cancel, RecyclerView list, TextView sure) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.list = list;
        this.sure = sure;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
