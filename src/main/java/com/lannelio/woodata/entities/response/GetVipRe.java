package com.lannelio.woodata.entities.response;

public class GetVipRe {
    public boolean isMember;
    /** VIP expiry time. */
    public long outTime;
}
