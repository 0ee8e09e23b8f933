package com.lannelio.woodata.entities.request;

public class GoogleLoginReq {
    public String idToken;
}
