// Plain stand-in for Google Play services Tasks (com.google.android.gms.tasks.Tasks).
package com.google.android.gms.tasks;

/**
 * Makes finished tasks for the other stand-ins.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
