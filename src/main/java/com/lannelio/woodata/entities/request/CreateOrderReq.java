package com.lannelio.woodata.entities.request;

public class CreateOrderReq {
    public String goodsId;
    public String payType;
}
