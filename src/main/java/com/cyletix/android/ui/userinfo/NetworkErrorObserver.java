/*
 * Handles a request error by hiding the loading indicator and showing a network-unavailable toast.
 * The ErrorData's code and message are never examined, so every error gets the same text.
 */
package com.cyletix.android.ui.userinfo;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;

import toast.ToastUtils;

public class NetworkErrorObserver implements Observer {
    public final ItInfoActivity activity;
    public NetworkErrorObserver(ItInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object value) {
        ErrorData errorData = (ErrorData) value;
        activity.dismissLoading();
        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
    }
}
