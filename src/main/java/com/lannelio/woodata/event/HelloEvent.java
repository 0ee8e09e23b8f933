package com.lannelio.woodata.event;

/**
 * A user was greeted.
 */
public class HelloEvent {
    public String userStringId;

    public HelloEvent(String userStringId) {
        this.userStringId = userStringId;
    }
}
