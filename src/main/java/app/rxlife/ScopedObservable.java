package app.rxlife;

import io.reactivex.Observable;

/**
 * Wraps an Observable with the Scope it is bound to and a flag; the constructor stores none of its
 * arguments.
 */
public class ScopedObservable<T> {
    public ScopedObservable(Observable<T> observable, Scope scope, boolean flag) {
    }
}
