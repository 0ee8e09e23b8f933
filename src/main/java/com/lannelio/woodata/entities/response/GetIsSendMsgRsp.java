package com.lannelio.woodata.entities.response;

public class GetIsSendMsgRsp {
    public boolean canOpenChatPage;
}
