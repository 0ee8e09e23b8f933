package com.cyletix.android.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.MsgVipBannerRe;

import java.util.List;

/**
 * The message tab's data: the users a VIP has been in touch with, the VIP banner shown to others,
 * and the unread count of all recent chats. The requests are made by MessageLoadListener.
 */
public class MsgBoxViewModel extends ViewModel {
    public final MutableLiveData<List<UserBean>> userListData = new MutableLiveData<>();
    public final MutableLiveData<List<MsgVipBannerRe>> vipBannerData = new MutableLiveData<>();
    public final MutableLiveData<Integer> unreadData = new MutableLiveData<>();
}
