package com.lannelio.woodata.entities.request;

public class GetFreeMsgReq {
    public long toUserId;
    public int msgType;
    public int msgAttachmentType;
}
