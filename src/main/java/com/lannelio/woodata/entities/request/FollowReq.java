package com.lannelio.woodata.entities.request;

public class FollowReq {
    public String toUserId;

    public FollowReq(String toUserId) {
        this.toUserId = toUserId;
    }
}
