/*
 * Fills in and shows the retention popup when a retention response arrives. Each response is
 * stored on the main activity, and the activity's pending flag is set. The popup's message,
 * nickname, avatar and country flag are then updated from whichever fields are present. Last, the
 * popup is shown through the popup locator. It is shown only when the activity's window is
 * attached, the popup exists and is not already showing, and the activity is not destroyed.
 */
package com.cyletix.android.ui.main;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;

import app.dialog.RetentionPopup;
import app.res.drawable.DrawableRes;
import com.lannelio.woodata.entities.response.BlissRetentionRsp;
import image.ImageLoader;
import pay.google.PopupLocator;

public class MainRetentionObserver implements Observer<Object> {
    public final MainActivity mainActivity;
    public final RetentionPopup viewHolder;

    public MainRetentionObserver(MainActivity mainActivity, RetentionPopup retentionPopup) {
        this.mainActivity = mainActivity;
        this.viewHolder = retentionPopup;
    }

    @Override
    public void onChanged(Object object) {
        BlissRetentionRsp blissRetentionRsp = (BlissRetentionRsp) object;
        // The flag and the stored response are set even for a null response, before any field is
        // checked.
        this.mainActivity.retentionPending = true;
        this.mainActivity.blissRetention = blissRetentionRsp;
        // Empty or missing text keeps whatever message the popup already shows; the nickname below
        // follows the same rule.
        if (blissRetentionRsp != null && !TextUtils.isEmpty(blissRetentionRsp.retentionText)) {
            this.viewHolder.contentView.setText(blissRetentionRsp.retentionText);
        }
        if (!(blissRetentionRsp == null || blissRetentionRsp.userDetail == null)) {
            if (!TextUtils.isEmpty(blissRetentionRsp.userDetail.nickname)) {
                this.viewHolder.nameView.setText(blissRetentionRsp.userDetail.nickname);
            }
            RetentionPopup viewHolder2 = this.viewHolder;
            String str = blissRetentionRsp.userDetail.smallIcon;

            ImageView circleImageView = viewHolder2.avatarView;

            // The same default round portrait drawable is passed for both of the last two image
            // arguments.
            int imageResFailur = DrawableRes.ic_default_circle_portriat;
            ImageLoader.loadImage(viewHolder2.activity, str, circleImageView, -1, -1, imageResFailur, imageResFailur);
            ImageLoader.loadImage(this.viewHolder.activity, blissRetentionRsp.userDetail.nationalFlagUrl, this.viewHolder.flagView, 0, 0, DrawableRes.ic_country_placeholder, DrawableRes.ic_country_placeholder);
        }
        RetentionPopup retentionPopup = this.viewHolder;
        Activity activity = retentionPopup.activity;
        // A popup needs the window's token to attach to. Before the window is attached this token
        // is null, and nothing is shown.
        if (activity.getWindow().getDecorView().getRootView().getWindowToken() != null) {
            PopupWindow popupWindow = retentionPopup.popupWindow;
            if (popupWindow != null && !popupWindow.isShowing() && !retentionPopup.activity.isDestroyed()) {
                retentionPopup.popupWindow.update();
                PopupLocator.showPopupAt(retentionPopup.activity, retentionPopup.popupWindow, 17, 0, 0);
            }
        }
    }
}
