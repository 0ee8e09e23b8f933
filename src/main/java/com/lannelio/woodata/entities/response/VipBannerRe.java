package com.lannelio.woodata.entities.response;

public class VipBannerRe {
    /** Image URL. */
    public String chart;
}
