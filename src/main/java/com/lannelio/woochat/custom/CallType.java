package com.lannelio.woochat.custom;

/**
 * The kind of call a user places.
 */
public enum CallType {
    AUDIO,
    VIDEO
}
