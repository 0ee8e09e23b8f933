package com.lannelio.woodata.entities.request;

public class FacebookReq {
    public String accessToken;
    public String facebookId;
}
