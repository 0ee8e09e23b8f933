package com.lannelio.woodata.entities.response;

/**
 * Verification result of a Play purchase; result 1 is success.
 */
public class GoogleRe {
    public Integer result;
    public int amount;
}
