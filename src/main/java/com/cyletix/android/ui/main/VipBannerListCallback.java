package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.response.MsgVipBannerRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.List;

/**
 * Publishes the VIP banner pages shown to a non-VIP above the recent chats.
 */
public class VipBannerListCallback extends HttpResponeListenerImpl {
    public final MsgBoxViewModel viewModel;

    public VipBannerListCallback(MsgBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String path, Object data) {
        viewModel.vipBannerData.setValue((List<MsgVipBannerRe>) data);
    }
}
