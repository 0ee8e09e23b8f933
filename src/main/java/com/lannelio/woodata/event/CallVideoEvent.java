package com.lannelio.woodata.event;

/**
 * Asks the open chat to start a video call.
 */
public class CallVideoEvent {
    public String eventTag;

    public CallVideoEvent(String eventTag) {
        this.eventTag = eventTag;
    }
}
