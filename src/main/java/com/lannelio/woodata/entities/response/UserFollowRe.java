package com.lannelio.woodata.entities.response;

/** The caller's relation counts: users followed, fans and mutual friends. */
public class UserFollowRe {
    public int followCount;
    public int fansCount;
    public int friendCount;
}
