/*
 * Reports message-send problems on the profile screen. Despite its name, onSuccess delivers a
 * MessageSendError to display, while onError covers the case where no specific error is available.
 */
package com.cyletix.android.ui.userinfo;

import androidx.lifecycle.Lifecycle;

import com.cyletix.android.R;

import message.MessageSendError;
import message.MessageSendHelper;
import app.util2.ToastHelper;

public class MessageSendFailureCallback implements MessageSendHelper.MessageSendListener {

    public final ItInfoActivity activity;

    public MessageSendFailureCallback(ItInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageSendError error) {
        // The error is shown at once only while the activity is RESUMED.
        if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            activity.showSendError(error);
        } else {
            // Otherwise an observer holding the error is added to the activity's lifecycle, so it
            // can be shown when the lifecycle changes state.
            activity.getLifecycle().addObserver(new ItInfoActivity.ShowErrorLifecycleObserver(activity, error));
        }
    }

    @Override
    public void onError() {
        // Without error details, only a generic send-failed toast is shown.
        ToastHelper.show(R.string.send_failed);
    }
}
