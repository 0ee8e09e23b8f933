package com.lannelio.woodata.event;

/**
 * A user was blocked.
 */
public class BlockEvent {
    public String userStringId;

    public BlockEvent(String userStringId) {
        this.userStringId = userStringId;
    }
}
