package panel;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_play_loading, the jump game's layout, which PlayLoadingView inflates into itself.
 */
public final class EmojiPanel implements ViewBinding {
    public final FrameLayout root;

    public final FrameLayout touchLayout;

    public final ImageView clickJumpView;

    public final ImageView headView;

    public final ImageView headRoundView;

    public final LinearLayout addSuccessLayout;

    public final RecyclerView recyclerView;

    public EmojiPanel(FrameLayout root, FrameLayout touchLayout, ImageView clickJumpView, ImageView headView,
            ImageView headRoundView, LinearLayout addSuccessLayout, RecyclerView recyclerView) {
        this.root = root;
        this.touchLayout = touchLayout;
        this.clickJumpView = clickJumpView;
        this.headView = headView;
        this.headRoundView = headRoundView;
        this.addSuccessLayout = addSuccessLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
