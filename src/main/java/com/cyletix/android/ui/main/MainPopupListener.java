package com.cyletix.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import dialog.ConfirmPopup;
import com.cyletix.android.ui.setting.UserInformationActivity;

/**
 * Confirm popup handler; both buttons dismiss the popup first.
 */
public class MainPopupListener implements ConfirmPopup.PopupCallback {
    public final MainActivity mainActivity;

    public MainPopupListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCancel(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    @Override
    public void onConfirm(PopupWindow popupWindow) {
        popupWindow.dismiss();
        Context context = this.mainActivity;
        // This request code is never used; the activity is started without expecting a result.
        int requestCode = UserInformationActivity.REQUEST_CODE;
        context.startActivity(new Intent(context, UserInformationActivity.class));
    }
}
