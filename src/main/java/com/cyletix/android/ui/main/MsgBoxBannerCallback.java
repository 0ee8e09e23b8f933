package com.cyletix.android.ui.main;

import app.adapter.OnlineBannerAdapter;

/**
 * Lets the user list banner's buttons (BannerClickListener) reach the message tab.
 */
public class MsgBoxBannerCallback implements OnlineBannerAdapter.Callback {
    public final MsgBoxFragment fragment;

    public MsgBoxBannerCallback(MsgBoxFragment fragment) {
        this.fragment = fragment;
    }
}
