package com.lannelio.woodata.entities.request;

/**
 * A Play purchase sent to the server for verification.
 */
public class GooglePayReq {
    public String goodsId;
    public String orderId;
    public String purchaseToken;
    /** Advertising id of the device. */
    public String aaId;
}
