/*
 * Inflates the audio/video call message layout and keeps typed references to its root frame and
 * twelve child views, which form a left-hand and a right-hand set of container, icon, type image,
 * state, title and deputy text. inflate looks up the children by id in a fixed order and stops at
 * the first one that is absent. The resource name of that id then goes into a
 * NullPointerException. Once the binding is built it only hands out the views, and getRoot returns
 * the frame the constructor received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;
import androidx.viewbinding.ViewBinding;

/**
 * View binding class for the audio/video call message item.
 */
public final class AvChatMsgItemBinding implements ViewBinding {
  /**
   * The layout's top-level view. inflate casts the inflated root to FrameLayout, so a layout whose
   * root is another class fails with ClassCastException at that cast.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivTypeLeft;

  @NonNull
  public final ImageView ivTypeRight;

  @NonNull
  public final LinearLayout lltLeftChat;

  @NonNull
  public final LinearLayout lltRightAvchat;

  @NonNull
  public final TextView msgChatStateLeft;

  @NonNull
  public final TextView msgChatStateRight;

  @NonNull
  public final ImageView msgChatTypeImgLeft;

  @NonNull
  public final ImageView msgChatTypeImgRight;

  @NonNull
  public final TextView tvDeputyLeft;

  @NonNull
  public final TextView tvDeputyRight;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Stores the references without looking anything up or checking them, so a caller building the
   * binding directly must pass views from one inflated layout.
   */
  public AvChatMsgItemBinding(@NonNull FrameLayout root, @NonNull ImageView ivTypeLeft,
      @NonNull ImageView ivTypeRight, @NonNull LinearLayout lltLeftChat,
      @NonNull LinearLayout lltRightAvchat, @NonNull TextView msgChatStateLeft,
      @NonNull TextView msgChatStateRight, @NonNull ImageView msgChatTypeImgLeft,
      @NonNull ImageView msgChatTypeImgRight, @NonNull TextView tvDeputyLeft,
      @NonNull TextView tvDeputyRight, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight) {
    this.root = root;
    this.ivTypeLeft = ivTypeLeft;
    this.ivTypeRight = ivTypeRight;
    this.lltLeftChat = lltLeftChat;
    this.lltRightAvchat = lltRightAvchat;
    this.msgChatStateLeft = msgChatStateLeft;
    this.msgChatStateRight = msgChatStateRight;
    this.msgChatTypeImgLeft = msgChatTypeImgLeft;
    this.msgChatTypeImgRight = msgChatTypeImgRight;
    this.tvDeputyLeft = tvDeputyLeft;
    this.tvDeputyRight = tvDeputyRight;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @NonNull
  public static AvChatMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the layout's own root
    // unattached. The caller must add it to a parent, and no parent-specific layout params are
    // generated for it here.
    View rootView = inflater.inflate(LayoutRes.woo_im_msg_item_custom_avchat, null, false);
    // Holds the id of the lookup in progress, so that after a break the error names the view that
    // was missing.
    int id;
    // The labelled block gives a single failure exit. Any missing view breaks out to the throw
    // below, and only a complete set reaches the return inside.
    missingId: {
      id = IdRes.iv_type_left;
      // findChildViewById searches rootView's descendants. A view with this id but a different
      // class fails the cast with ClassCastException and never reaches the missing-view path.
      ImageView ivTypeLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLeft == null) {
        break missingId;
      }

      id = IdRes.iv_type_right;
      ImageView ivTypeRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeRight == null) {
        break missingId;
      }

      id = IdRes.llt_left_chat;
      LinearLayout lltLeftChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lltLeftChat == null) {
        break missingId;
      }

      id = IdRes.llt_right_avchat;
      LinearLayout lltRightAvchat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lltRightAvchat == null) {
        break missingId;
      }

      id = IdRes.msg_chat_state_left;
      TextView msgChatStateLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgChatStateLeft == null) {
        break missingId;
      }

      id = IdRes.msg_chat_state_right;
      TextView msgChatStateRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgChatStateRight == null) {
        break missingId;
      }

      id = IdRes.msg_chat_type_img_left;
      ImageView msgChatTypeImgLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgChatTypeImgLeft == null) {
        break missingId;
      }

      id = IdRes.msg_chat_type_img_right;
      ImageView msgChatTypeImgRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgChatTypeImgRight == null) {
        break missingId;
      }

      id = IdRes.tv_deputy_left;
      TextView tvDeputyLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeputyLeft == null) {
        break missingId;
      }

      id = IdRes.tv_deputy_right;
      TextView tvDeputyRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeputyRight == null) {
        break missingId;
      }

      id = IdRes.tv_title_left;
      TextView tvTitleLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = IdRes.tv_title_right;
      TextView tvTitleRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups returned a view, so every @NonNull
      // field is given a non-null reference.
      return new AvChatMsgItemBinding((FrameLayout) rootView, ivTypeLeft, ivTypeRight,
          lltLeftChat, lltRightAvchat, msgChatStateLeft, msgChatStateRight, msgChatTypeImgLeft,
          msgChatTypeImgRight, tvDeputyLeft, tvDeputyRight, tvTitleLeft, tvTitleRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id has no resource name, Resources.NotFoundException is thrown instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
