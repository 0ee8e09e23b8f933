package com.cyletix.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyletix.android.R;

import app.chat2.MsgBoxCallback;
import app.core.VipManager;
import databinding.FragmentMsgBoxBinding;
import mvvm.BaseFragment;
import pay.google.ClickHandler;

/**
 * The message tab: the system and team messages rows, above the recent chats the VIP banner or, for a VIP,
 * the users they have been in touch with, and the recent chats themselves (app.chat2.MsgBoxFragment,
 * a child fragment). The VIP status is asked for on every resume.
 */
public class MsgBoxFragment extends BaseFragment {
    /** Unread count of all recent chats, as last shown. */
    public static int unreadCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_box, container, false);
        binding = FragmentMsgBoxBinding.bind(view);
        return view;
    }

    @Override
    public void initView() {
        FragmentMsgBoxBinding views = (FragmentMsgBoxBinding) binding;
        MsgBoxViewModel model = (MsgBoxViewModel) viewModel;
        model.userListData.observe(getViewLifecycleOwner(), new HomeBannerObserver(this, 0));
        model.vipBannerData.observe(getViewLifecycleOwner(), new HomeBannerObserver(this, 1));
        model.unreadData.observe(getViewLifecycleOwner(), new HomeBannerObserver(this, 2));
        views.llSystemMsg.setOnClickListener(new ClickHandler(this));

        app.chat2.MsgBoxFragment contacts =
                (app.chat2.MsgBoxFragment) getChildFragmentManager().findFragmentById(R.id.fl_contacts);
        if (contacts == null) {
            contacts = new app.chat2.MsgBoxFragment();
            contacts.unreadListener = new MsgBoxCallback(contacts);
            getChildFragmentManager().beginTransaction().add(R.id.fl_contacts, contacts).commitNow();
        } else {
            contacts.unreadListener = new MsgBoxCallback(contacts);
        }
        views.getRoot().findViewById(R.id.tv_team_msg).setOnClickListener(new ClickHandler(contacts));
    }

    @Override
    public void onResume() {
        super.onResume();
        VipManager.VipHolder.instance.requestVipStatus(toString(), new MessageLoadListener(this));
    }

    @Override
    public void onDestroyView() {
        VipManager.VipHolder.instance.removeCallbacks(toString());
        super.onDestroyView();
    }
}
