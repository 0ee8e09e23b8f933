package com.lannelio.woochat.agora.utils;

import java.io.Serializable;

/**
 * Carried in the invite: whether the call comes from a random match. It travels as an intent
 * extra to the callee's screen, hence Serializable.
 */
public class MyCallCustomInfo implements Serializable {
    public boolean matchCall;

    public MyCallCustomInfo(boolean matchCall) {
        this.matchCall = matchCall;
    }
}
