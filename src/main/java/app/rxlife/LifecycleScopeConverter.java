/*
 * Converter that wraps an upstream Observable in a ScopedObservable bound to the given Scope;
 * ScopeProvider.of creates it with the flag false.
 */
package app.rxlife;

import io.reactivex.Observable;

public final class LifecycleScopeConverter implements ScopeConverter<Object> {
    public final boolean flag;
    public final Scope scope;

    public LifecycleScopeConverter(Scope scope, boolean z) {
        this.scope = scope;
        this.flag = z;
    }

    @Override
    public ScopedObservable<Object> apply(Observable<Object> upstream) {
        return new ScopedObservable<>(upstream, scope, flag);
    }
}
