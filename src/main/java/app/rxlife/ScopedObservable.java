package app.rxlife;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Wraps an Observable with the Scope it is bound to and a flag; each subscription is added to the
 * scope, so it is disposed when the scope ends. The flag is not used.
 */
public class ScopedObservable<T> extends Observable<T> {
    public final Observable<T> upstream;
    public final Scope scope;

    public ScopedObservable(Observable<T> observable, Scope scope, boolean flag) {
        this.upstream = observable;
        this.scope = scope;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.doOnSubscribe(scope::add).subscribe(observer);
    }
}
