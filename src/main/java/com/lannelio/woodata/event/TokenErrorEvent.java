package com.lannelio.woodata.event;

/**
 * The server rejected the login token.
 */
public class TokenErrorEvent {
}
