package com.lannelio.woochat.agora.activities;

import android.view.View;
import android.widget.Toast;

import com.cyletix.android.R;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import toast.ToastUtils;

/**
 * Answer to following the other party from the video call: the follow button goes away.
 */
public class VideoCallResultCallback extends HttpResponeListenerImpl<Object> {
    public final RtcVideoCallActivity activity;

    public VideoCallResultCallback(RtcVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path, Object data) {
        activity.viewBinding.rlFollow.setVisibility(View.GONE);
        ToastUtils.show(R.string.follow_suc, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
        ToastUtils.show(R.string.follow_error, Toast.LENGTH_SHORT);
    }
}
