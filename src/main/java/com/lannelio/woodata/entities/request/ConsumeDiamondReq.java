package com.lannelio.woodata.entities.request;

/**
 * Charges diamonds for a running call; type is "videoChat" or "voiceChat".
 */
public class ConsumeDiamondReq {
    public String type;
    public long targetUserId;
    public String channelId;
    /** True for a random-match call. */
    public boolean match;
}
