package com.lannelio.woodata.entities.request;

/**
 * Asks for an RTC token for the channel.
 */
public class GetSwTokenReq {
    public String channelName;

    public GetSwTokenReq(String channelName) {
        this.channelName = channelName;
    }
}
