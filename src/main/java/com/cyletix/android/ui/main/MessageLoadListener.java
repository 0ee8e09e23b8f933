/*
 * Switches the message box between the message list and the VIP banner based on the VIP status,
 * then asks for the matching data. Status 1 shows the list and requests UserBean items into the
 * fragment's MsgBoxViewModel through MsgUserListCallback. Any other status shows the banner and
 * requests MsgVipBannerRe entries through VipBannerListCallback. On failure both views are hidden
 * and nothing is requested.
 */
package com.cyletix.android.ui.main;

import android.view.View;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.MsgVipBannerReq;
import com.lannelio.woodata.entities.request.PageReq;
import com.lannelio.woodata.entities.response.MsgVipBannerRe;

import databinding.FragmentMsgBoxBinding;
import app.core.VipManager;
import app.network.ApiClient;

public class MessageLoadListener implements VipManager.VipCallback {

    public final MsgBoxFragment fragment;

    public MessageLoadListener(MsgBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess3(Object response, int vipStatus) {
        // vipStatus 为 1 时显示消息列表，否则显示 VIP 横幅
        if (vipStatus == 1) {
            ((FragmentMsgBoxBinding) fragment.binding).banner.setVisibility(View.GONE);
            ((FragmentMsgBoxBinding) fragment.binding).msgList.setVisibility(View.VISIBLE);
            // Visibility is switched before the request is sent, so the list is already shown
            // while it is still empty.
            MsgBoxViewModel viewModel = (MsgBoxViewModel) fragment.viewModel;
            ApiClient client = ApiClient.Holder.instance;
            PageReq req = new PageReq(1, 50);
            MsgUserListCallback callback = new MsgUserListCallback(viewModel);
            // The endpoint path is passed on unchanged as a fixed string.
            client.factory.requestList("/WGmq9Vu1s_lCuLgGgjWEEw==/RFPsprYDlGiAb9d3mlBPTMzGG3dj4y6WYoJkguFkkNE=", req, UserBean.class, callback);
        } else {
            ((FragmentMsgBoxBinding) fragment.binding).banner.setVisibility(View.VISIBLE);
            ((FragmentMsgBoxBinding) fragment.binding).msgList.setVisibility(View.GONE);
            MsgBoxViewModel viewModel = (MsgBoxViewModel) fragment.viewModel;
            ApiClient client = ApiClient.Holder.instance;
            // Every status other than 1, including 0 and negative values, takes this banner
            // branch.
            MsgVipBannerReq req = new MsgVipBannerReq(2);
            VipBannerListCallback callback = new VipBannerListCallback(viewModel);
            client.factory.requestList("/x3L6n_NEc4iuPsPGQilT1g==/23Wcxjn5-HhI0U58GLSeb09pfMonI4Q68YKI-l2fTlQ=", req, MsgVipBannerRe.class,
                    callback);
        }
    }

    /**
     * With both views hidden the area stays blank, and no retry is made.
     */
    @Override
    public void onFailure3(Object listener) {
        ((FragmentMsgBoxBinding) fragment.binding).banner.setVisibility(View.GONE);
        ((FragmentMsgBoxBinding) fragment.binding).msgList.setVisibility(View.GONE);
    }

}
