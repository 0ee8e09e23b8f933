package com.lannelio.woodata.entities.response;

public class GetSwTokenRe {
    public String agoraAuthToken;
}
