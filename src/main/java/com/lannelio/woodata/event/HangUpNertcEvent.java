package com.lannelio.woodata.event;

/**
 * The call on channel chatId was hung up.
 */
public class HangUpNertcEvent {
    public String chatId;
}
