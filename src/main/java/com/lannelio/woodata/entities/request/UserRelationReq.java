package com.lannelio.woodata.entities.request;

/**
 * A page of one relation list (follows, fans, friends).
 */
public class UserRelationReq extends PageReq {
    public String type;

    public UserRelationReq(int pageNum, int pageSize, String type) {
        super(pageNum, pageSize);
        this.type = type;
    }
}
