package com.lannelio.woodata.entities.request;

public class BackInterceptReq {
    public int type;

    public BackInterceptReq(int type) {
        this.type = type;
    }
}
