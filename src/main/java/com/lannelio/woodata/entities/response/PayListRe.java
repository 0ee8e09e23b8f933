package com.lannelio.woodata.entities.response;

/**
 * A payment method. type "googlepay" is Play billing; openWith 2 opens the payment page outside the
 * app.
 */
public class PayListRe {
    public long id;
    public String type;
    public String name;
    public String icon;
    public int openWith;
}
