package com.lannelio.woodata.entities.request;

public class HangupRe {
    public String channelName;

    public HangupRe(String channelName) {
        this.channelName = channelName;
    }
}
