package com.lannelio.woodata.entities.request;

/**
 * Asks whether the user may call imId; type is "videoChat" or "voiceChat".
 */
public class AllowCallReq {
    public String imId;
    public String type;

    public AllowCallReq(String imId, String type) {
        this.imId = imId;
        this.type = type;
    }
}
