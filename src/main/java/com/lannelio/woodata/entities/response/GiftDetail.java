package com.lannelio.woodata.entities.response;

public class GiftDetail {
    public String giftIcon;
    public int giftNumber;
}
