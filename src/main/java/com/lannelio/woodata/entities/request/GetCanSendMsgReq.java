package com.lannelio.woodata.entities.request;

public class GetCanSendMsgReq {
    public long toUserId;
}
