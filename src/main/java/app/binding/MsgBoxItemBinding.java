/*
 * Binds an already-inflated message-box row. bind looks up ten child views under the given root:
 * the head, level and country-flag images, the online group and marker, and the content, date,
 * count, nickname and online texts. It then wraps them together with the root LinearLayout.
 * Lookups stop at the first missing id, whose resource name is put into a NullPointerException,
 * and the finished binding holds no state beyond the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.res.drawable.IdRes;
import androidx.viewbinding.ViewBinding;

/**
 * View binding class for a message box item.
 */
public final class MsgBoxItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  /**
   * Kept as a plain View. bind applies no cast here, so any view class under view_online is
   * accepted.
   */
  @NonNull
  public final View viewOnline;

  /**
   * Stores the references without checking them; bind is the path that guarantees every one is
   * non-null.
   */
  public MsgBoxItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivCountryFlag,
      @NonNull ImageView ivHead, @NonNull ImageView ivLevel, @NonNull LinearLayout llOnline,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvMsgNum,
      @NonNull TextView tvNickname, @NonNull TextView tvOnline, @NonNull View viewOnline) {
    this.root = root;
    this.ivCountryFlag = ivCountryFlag;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.llOnline = llOnline;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvMsgNum = tvMsgNum;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.viewOnline = viewOnline;
  }

  @NonNull
  public static MsgBoxItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw after this block. id still holds the failing value
    // at that point, e.g. iv_level when the head image was found but the level image was not.
    missingId: {
      id = IdRes.iv_country_flag;
      ImageView ivCountryFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = IdRes.iv_head;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = IdRes.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = IdRes.ll_online;
      LinearLayout llOnline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = IdRes.tv_msg_num;
      TextView tvMsgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = IdRes.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = IdRes.tv_online;
      TextView tvOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = IdRes.view_online;
      // No cast is applied, so this lookup fails only when no view with this id exists.
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all ten
      // children were found.
      return new MsgBoxItemBinding((LinearLayout) rootView, ivCountryFlag, ivHead, ivLevel,
          llOnline, tvContent, tvDate, tvMsgNum, tvNickname, tvOnline, viewOnline);
    }
    // getResourceName gives the readable id for the message, or throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
