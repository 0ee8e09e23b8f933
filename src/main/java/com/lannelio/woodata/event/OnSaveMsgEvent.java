package com.lannelio.woodata.event;

/**
 * A message was saved locally.
 */
public class OnSaveMsgEvent<T> {
    public T t;

    public OnSaveMsgEvent(T t) {
        this.t = t;
    }
}
