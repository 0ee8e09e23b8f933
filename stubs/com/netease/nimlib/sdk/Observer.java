// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives events registered through the observe* methods of the services, on the main thread.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
