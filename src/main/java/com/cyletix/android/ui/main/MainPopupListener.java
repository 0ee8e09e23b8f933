/*
 * Handles the two buttons of a confirm popup for the main activity. Cancel only closes the popup.
 * Confirm closes it and then opens the account screen with an empty intent, using the main
 * activity as the context.
 */
package com.cyletix.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import dialog.ConfirmPopup;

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
        // The account screen, started by class name (see MainMenuClickListener).
        MainMenuClickListener.open(context, new Intent(), MainMenuClickListener.USER_INFORMATION_ACTIVITY);
    }
}
