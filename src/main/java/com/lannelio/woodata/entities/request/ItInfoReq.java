package com.lannelio.woodata.entities.request;

public class ItInfoReq {
    public String userStringId;
}
