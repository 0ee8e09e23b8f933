package com.lannelio.woodata.entities.request;

public class CreateOrderV2Req {
    public String goodsId;
    public long payTypeId;
    /** Advertising id of the device. */
    public String aaId;

    public CreateOrderV2Req(String goodsId, long payTypeId, String aaId) {
        this.goodsId = goodsId;
        this.payTypeId = payTypeId;
        this.aaId = aaId;
    }
}
