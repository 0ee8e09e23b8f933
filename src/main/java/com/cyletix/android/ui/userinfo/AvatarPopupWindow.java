/*
 * Builds a full-screen popup from the pop_upload_avatar layout and wires its three clickable views
 * to PopupClickListener. The content area (index 0) and the back image (index 1) just dismiss the
 * popup. The commit text (index 2) opens UploadAvatarActivity. The popup is only created here;
 * showing it is left to the caller through the public popupWindow field.
 */
package com.cyletix.android.ui.userinfo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyletix.android.R;

import pay.google.PopupHelper;

public class AvatarPopupWindow {

    public RelativeLayout contentLayout;
    public TextView commitText;
    public ImageView backImage;
    public PopupWindow popupWindow;
    public final Activity activity;

    public AvatarPopupWindow(Activity activity) {
        this.activity = activity;
        View popup = View.inflate(activity, R.layout.pop_upload_avatar, null);
        contentLayout = popup.findViewById(R.id.rl_content);
        commitText = popup.findViewById(R.id.tv_commit);
        backImage = popup.findViewById(R.id.iv_back);
        // MATCH_PARENT in both directions makes the popup cover the whole window, and the
        // transparent background set next lets the activity show through around the content.
        popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopupHelper.setPopupBackground(Color.TRANSPARENT, popupWindow);
        contentLayout.setOnClickListener(new PopupClickListener(this, 0));
        backImage.setOnClickListener(new PopupClickListener(this, 1));
        commitText.setOnClickListener(new PopupClickListener(this, 2));
    }
}
