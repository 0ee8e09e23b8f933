package com.cyletix.android.ui.vip;

import android.app.Application;

import com.lannelio.woodata.entities.response.DiamondRe;

import app.network.ApiClient;
import app.vip.VipViewModelHttpListener;

/**
 * DiamondActivity's model: the VIP screen's requests (goods, pay types, orders, banners, back
 * intercept) plus the diamond balance.
 */
public class DiamondViewModel extends VipViewModel {

    public DiamondViewModel(Application application) {
        super(application);
    }

    /** The balance goes to diamondResult, a failure to errorData. */
    public void loadDiamonds() {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/A4FbE1FrAMzdUttnArwaHQZYuSrjYxOcnYepCOcSx7o=",
                new Object(), DiamondRe.class, new VipViewModelHttpListener(this));
    }
}
