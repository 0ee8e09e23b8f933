package com.lannelio.woodata.entities.request;

public class SendGiftReq {
    public String toUserStringId;
    public int giftId;

    public SendGiftReq(String toUserStringId, int giftId) {
        this.toUserStringId = toUserStringId;
        this.giftId = giftId;
    }
}
