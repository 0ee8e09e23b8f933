// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

/**
 * The future type returned by login. Calls complete in process, so there is nothing to abort.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
}
