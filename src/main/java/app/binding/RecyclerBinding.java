/*
 * Holds a root FrameLayout with a RecyclerView and a TextView. It has no inflate or bind method,
 * so the views reach it only through the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** FrameLayout 容器
 * View binding class.
 */
public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public RecyclerBinding(@NonNull FrameLayout root, @NonNull LinearLayout flContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
