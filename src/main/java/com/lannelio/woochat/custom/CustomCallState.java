package com.lannelio.woochat.custom;

/**
 * Read by DeferredTask; nothing sets it, as the strategy call screens keep their state in
 * CallState.answering.
 */
public class CustomCallState {
    public static int status;
}
