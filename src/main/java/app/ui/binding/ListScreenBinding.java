/*
 * Gives typed access to a screen inside a FrameLayout: a progress bar, avatar and cover images, a
 * list and a name text. The constructor receives eighteen arguments, a TitleBackBinding among
 * them, and assigns six of them, root included, to final fields. getRoot returns root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    public final FrameLayout root;

    public final ProgressBar progressBar;

    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final RecyclerView recyclerView;

    public final TextView nameText;

    public ListScreenBinding(
            FrameLayout root,
            ProgressBar progressBar,
            ImageView avatarImage,
            ImageView coverImage,
            ImageView icon1,
            ImageView icon2,
            ImageView icon3,
            ImageView icon4,
            LinearLayout panel1,
            LinearLayout panel2,
            LinearLayout panel3,
            LinearLayout panel4,
            RelativeLayout panel5,
            RecyclerView recyclerView,
            TitleBackBinding titleBack,
            TextView hintText,
            TextView nameText,
            TextView statusText) {
        // Arguments are matched by position rather than by type, because many share a type.
        // Swapping avatarImage and coverImage, both ImageView, would compile but exchange the two
        // fields.
        this.root = root;
        this.progressBar = progressBar;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
