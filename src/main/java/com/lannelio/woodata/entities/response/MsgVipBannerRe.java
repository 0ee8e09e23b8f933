package com.lannelio.woodata.entities.response;

public class MsgVipBannerRe {
    public String word;
    /** Image URL. */
    public String chart;
}
