package com.lannelio.woodata.event;

/**
 * A web payment page was opened.
 */
public class StartCodaEvent {
}
