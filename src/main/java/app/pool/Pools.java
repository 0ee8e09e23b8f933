package app.pool;

import android.util.Log;

import app.core.BoundedPool;
import app.core.Pool;

/**
 * Provides a convenience method for creating pools whose objects are created by a factory.
 */
public final class Pools {
    private static final String TAG = "FactoryPools";

    /**
     * Creates a bounded pool of the given maxSize where objects are created using the given factory
     * if there are no objects available to re-use.
     *
     * @param <T>   The type of object the pool should contain.
     * @param factory The factory to use to instantiate new objects.
     * @return A new {@link Pool} for objects of type T.
     */
    public static <T extends Poolable> Pool<T> create(
            int maxSize,
            Factory<T> factory) {
        BoundedPool pool = new BoundedPool<>(maxSize);
        Resetter resetter = NO_OP_RESETTER;
        return new SynchronizedPool<>(pool, factory, resetter);
    }

    public static final class SynchronizedPool<T> implements Pool<T> {
        public final Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public SynchronizedPool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((State.DefaultState) ((Poolable) result).getState()).pooled = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((State.DefaultState) ((Poolable) instance).getState()).pooled = true;
            }
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Provides an interface to pass to {@link Pools#create(int, app.pool.Pools.Factory)} to create the
     * object that may be stored in the pool.
     *
     * @param <T> The type of object to be stored in the pool.
     */
    public interface Factory<T> {
        /**
         * Create a new instance of the object that will be stored in the pool.
         */
        T create();
    }

    /**
     * Resets objects as they are returned to the pool.
     *
     * @param <T> The type of object that is being pooled.
     */
    public interface Resetter<T> {
        /**
         * A callback that should reset the given instance to prepare it for another usage. This will be called when
         * objects are released to the pool.
         */
        void reset(T object);
    }

    /**
     * An interface that can be implemented by pooled objects so that their pooled state can be tracked.
     */
    public interface Poolable {
        /**
         * Returns the {@link State} associated with this object.
         */
        State getState();
    }
}
