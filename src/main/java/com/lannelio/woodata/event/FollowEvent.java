package com.lannelio.woodata.event;

/**
 * A follow state changed; type FOLLOW_TYPE means followed, any other value unfollowed.
 */
public class FollowEvent {
    public static final int FOLLOW_TYPE = 1;

    public String userStringId;
    public int type;
}
