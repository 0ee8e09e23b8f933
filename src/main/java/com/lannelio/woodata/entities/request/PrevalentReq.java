package com.lannelio.woodata.entities.request;

/**
 * A page of the popular-users list for one country ("" for all).
 */
public class PrevalentReq extends PageReq {
    public String country;
}
