package com.lannelio.woodata.entities.request;

/**
 * Pays to unlock a private photo sent in a chat message.
 */
public class ConsumePriPhotoReq {
    public long photoId;
    public String imId;
    public String msgUuid;

    public ConsumePriPhotoReq(long photoId, String imId, String msgUuid) {
        this.photoId = photoId;
        this.imId = imId;
        this.msgUuid = msgUuid;
    }
}
