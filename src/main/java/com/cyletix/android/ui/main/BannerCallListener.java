package com.cyletix.android.ui.main;

import android.widget.Toast;

import com.cyletix.android.R;
import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.AllowCallRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import app.call2.CallLauncher;
import toast.ToastUtils;

/**
 * The server's answer to a video call asked for from the message tab's user list: an allowed call
 * starts with the host the server names; a refused one sends a non-VIP to the VIP screen and a VIP
 * without enough diamonds to the diamond screen.
 */
public class BannerCallListener extends HttpResponeListenerImpl<AllowCallRe> {
    public final MsgBoxFragment fragment;
    public final UserBean user;

    public BannerCallListener(MsgBoxFragment fragment, UserBean user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onSuccess(String path, AllowCallRe data) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (data.allowCall) {
            user.realAccid = data.anchorAccid;
            user.realUserId = data.anchorId;
            CallLauncher.launchCall(fragment.getActivity(), CallType.VIDEO, user);
        } else if (!data.member) {
            VipActivity.start(fragment.getActivity());
        } else if (!data.enough) {
            DiamondActivity.start(fragment.getActivity());
        }
    }

    @Override
    public void onFailure(String path, int code, Throwable error) {
        ToastUtils.show(R.string.network_is_not_available, Toast.LENGTH_SHORT);
    }
}
