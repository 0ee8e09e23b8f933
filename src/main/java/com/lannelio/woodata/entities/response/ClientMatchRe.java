package com.lannelio.woodata.entities.response;

/**
 * Result of a random-match request.
 */
public class ClientMatchRe {
}
