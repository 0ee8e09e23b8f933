package com.lannelio.woodata.event;

/**
 * Count of unread messages changed.
 */
public class UnreadMsgEvent {
    public int unreadNum;
}
