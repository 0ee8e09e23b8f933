package com.lannelio.woodata.entities.response;

public class CreateOrderRe {
    public String orderId;
    public String goodsId;
    public String dollar;
}
