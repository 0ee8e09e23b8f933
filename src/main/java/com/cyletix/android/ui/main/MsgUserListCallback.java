package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.List;

/**
 * Publishes the users shown to a VIP above the recent chats.
 */
public class MsgUserListCallback extends HttpResponeListenerImpl {
    public final MsgBoxViewModel viewModel;

    public MsgUserListCallback(MsgBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String path, Object data) {
        viewModel.userListData.setValue((List<UserBean>) data);
    }
}
