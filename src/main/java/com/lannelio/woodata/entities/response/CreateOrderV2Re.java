package com.lannelio.woodata.entities.response;

/**
 * A created order. openWith 2 opens paymentUrl outside the app; jumpSDK pays through the payment
 * SDK with mid, txnToken, amount and callbackurl.
 */
public class CreateOrderV2Re {
    public long orderId;
    public String goodsId;
    public String dollar;
    public int openWith;
    public String paymentUrl;
    public String deepLink;
    public boolean jumpSDK;
    public String mid;
    public String txnToken;
    public String amount;
    public String callbackurl;
}
