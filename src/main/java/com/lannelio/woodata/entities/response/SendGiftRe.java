package com.lannelio.woodata.entities.response;

/**
 * Result of sending a gift.
 */
public class SendGiftRe {
}
