package com.lannelio.woodata.entities.request;

public class GoodsTypeReq {
    public static final String VIP_TYPE = "vip";

    public String type;
    public boolean primitive;
}
