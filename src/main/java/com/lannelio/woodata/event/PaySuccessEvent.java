package com.lannelio.woodata.event;

/**
 * A payment succeeded.
 */
public class PaySuccessEvent {
}
