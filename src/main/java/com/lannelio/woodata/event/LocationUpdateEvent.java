package com.lannelio.woodata.event;

/**
 * Carries an item (a message) to show.
 */
public class LocationUpdateEvent<T> {
    public T t;

    public LocationUpdateEvent(T t) {
        this.t = t;
    }
}
