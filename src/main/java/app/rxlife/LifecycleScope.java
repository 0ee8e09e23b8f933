package app.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A scope that ends when its lifecycle reaches the given event; what was added is then disposed.
 */
public final class LifecycleScope implements Scope, LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final Lifecycle.Event untilEvent;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LifecycleScope(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
        this.lifecycle = lifecycle;
        this.untilEvent = untilEvent;
    }

    @Override
    public void add(Disposable disposable) {
        if (disposables.size() == 0) {
            lifecycle.addObserver(this);
        }
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        lifecycle.removeObserver(this);
        disposables.dispose();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == untilEvent) {
            dispose();
        }
    }
}
