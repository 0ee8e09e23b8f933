/*
 * Holds the root LinearLayout of an image row together with its ImageView and two RelativeLayout
 * sections. It has no inflate or bind method, so a caller passes all four views to the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View binding class for an image row.
 */
public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  /**
   * Stores the given views unchecked.
   */
  public ImageRowBinding(@NonNull LinearLayout root, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlSecond) {
    this.root = root;
    this.ivImage = ivImage;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
