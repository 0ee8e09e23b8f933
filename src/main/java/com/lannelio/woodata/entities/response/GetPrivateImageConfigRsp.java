package com.lannelio.woodata.entities.response;

public class GetPrivateImageConfigRsp {
    public boolean alwaysPrompt;
    public String promptMsg;
}
