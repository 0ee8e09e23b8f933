package com.lannelio.woodata.entities.request;

public class VipBannerReq {
    public int type;

    public VipBannerReq(int type) {
        this.type = type;
    }
}
