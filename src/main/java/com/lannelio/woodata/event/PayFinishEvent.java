package com.lannelio.woodata.event;

/**
 * A payment flow ended, successfully or not.
 */
public class PayFinishEvent {
}
