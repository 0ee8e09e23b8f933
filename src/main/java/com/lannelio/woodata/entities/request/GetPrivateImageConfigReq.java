package com.lannelio.woodata.entities.request;

public class GetPrivateImageConfigReq {
    public String userStringId;

    public GetPrivateImageConfigReq(String userStringId) {
        this.userStringId = userStringId;
    }
}
