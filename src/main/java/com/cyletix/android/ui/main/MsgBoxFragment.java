package com.cyletix.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyletix.android.R;

/**
 * The message tab: recent chats, and above them the VIP banner or, for a VIP, the user list.
 */
public class MsgBoxFragment extends Fragment {
    /** Unread count of all recent chats, as last shown. */
    public static int unreadCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_box, container, false);
    }
}
