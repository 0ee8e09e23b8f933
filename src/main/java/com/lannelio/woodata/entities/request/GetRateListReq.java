package com.lannelio.woodata.entities.request;

/**
 * Kinds of call a rating refers to.
 */
public class GetRateListReq {
    public static final int AUDIO_TAG_TYPE = 1;
    public static final int VIDEO_TAG_TYPE = 2;
}
