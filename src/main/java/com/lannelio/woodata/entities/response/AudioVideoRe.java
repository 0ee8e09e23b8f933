package com.lannelio.woodata.entities.response;

/**
 * Price of one call type ("voiceChat" or "videoChat").
 */
public class AudioVideoRe {
    public String type;
    public int cost;
}
