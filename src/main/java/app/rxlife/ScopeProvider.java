package app.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;


public final class ScopeProvider {
    /**
     * Returns a {@link ScopeConverter} bound to the given LifecycleOwner until its ON_DESTROY event.
     *
     * @param owner the LifecycleOwner
     * @param <T>   the type of item emitted by the upstream
     * @return a ScopeConverter bound to the given LifecycleOwner
     */
    public static <T> ScopeConverter<T> of(LifecycleOwner owner) {
        // The scope ends at ON_DESTROY, so bound work lives until the owner is destroyed.
        Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
        LifecycleScope lifecycleScope = new LifecycleScope(owner.getLifecycle(), untilEvent);
        // The flag is always false here; the unchecked cast is allowed because the converter is
        // declared over Object.
        return (ScopeConverter<T>) new LifecycleScopeConverter(lifecycleScope, false);
    }
}
