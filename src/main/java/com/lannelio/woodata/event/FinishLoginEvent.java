package com.lannelio.woodata.event;

/**
 * Sign-in is done; login screens close.
 */
public class FinishLoginEvent {
}
