/*
 * A single listener class serves all three clickable views of AvatarPopupWindow. The index fixed
 * at construction selects what a click does.
 */
package com.cyletix.android.ui.userinfo;

import android.content.Intent;
import android.view.View;

public final class PopupClickListener implements View.OnClickListener {

  public final AvatarPopupWindow popup;
  public final int index;

  public PopupClickListener(AvatarPopupWindow popup, int index) {
    this.index = index;
    this.popup = popup;
  }

  // 0: content area, 1: back button, otherwise: commit button
  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0:
        popup.popupWindow.dismiss();
        break;
      case 1:
        popup.popupWindow.dismiss();
        break;
      default:
        AvatarPopupWindow avatarPopupWindow = popup;
        // Every index other than 0 or 1 takes this path: the upload screen is started from the
        // popup's host activity first, and the popup is dismissed afterwards.
        avatarPopupWindow.activity.startActivity(new Intent(avatarPopupWindow.activity, UploadAvatarActivity.class));
        avatarPopupWindow.popupWindow.dismiss();
        break;
    }
  }
}
