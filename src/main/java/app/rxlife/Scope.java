package app.rxlife;

import io.reactivex.disposables.Disposable;

/**
 * A scope that disposables are bound to.
 */
public interface Scope {
    /**
     * Dispose the resources of this scope.
     */
    void dispose();

    /**
     * Add a resource to this scope
     *
     * @param disposable resource to add
     */
    void add(Disposable disposable);
}
