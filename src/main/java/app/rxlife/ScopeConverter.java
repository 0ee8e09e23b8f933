/*
 * Observable converter whose output is a Scope-bound ScopedObservable.
 */
package app.rxlife;

import io.reactivex.ObservableConverter;

public interface ScopeConverter<T> extends ObservableConverter<T, ScopedObservable<T>> {
}
