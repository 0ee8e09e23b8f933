/*
 * Handles failed say-hi requests that SayHiRequestListener posts to sayHiError, choosing between a
 * recharge prompt, silence and a failure toast based on the error code.
 */
package com.cyletix.android.ui.userinfo;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;

import app.dialog.RechargePopup;
import toast.ToastUtils;

public class SayHiErrorObserver implements Observer {
    public final ItInfoActivity activity;

    public SayHiErrorObserver(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ErrorData errorData = (ErrorData) value;

        // Code 14 offers a recharge, code 27 is ignored, anything else shows a failure toast
        if (errorData.code == 14) {
            ItInfoActivity activity = this.activity;
            // The recharge prompt uses the five_say_hello_to_recharge text and is anchored to the
            // layout root. Its VipDialogCallback opens the VIP screen on confirm.
            RechargePopup dialog = new RechargePopup(activity, activity.getString(R.string.five_say_hello_to_recharge));
            dialog.callback = new VipDialogCallback(activity);
            dialog.show(activity.binding.layoutRoot);
            // Returning here keeps the generic failure toast from also appearing.
            return;
        }
        if (errorData.code == 27) return;
        ToastUtils.show(R.string.sayhi_failed, Toast.LENGTH_SHORT);
    }
}
