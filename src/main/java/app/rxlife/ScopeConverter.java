package app.rxlife;

import reactive.ObservableConverter;

/**
 * Converter that turns an Observable of T into a ScopedObservable of T.
 */
public interface ScopeConverter<T> extends ObservableConverter<T, ScopedObservable<T>> {
}
