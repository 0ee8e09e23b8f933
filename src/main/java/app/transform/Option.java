package app.transform;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A key representing an option with a default value.
 *
 * <p>Equality and hashcode are based on the unique key used to create the {@link Option}.
 *
 * @param <T> The data type of the option's value.
 */
public final class Option<T> {
    /**
     * Shared updater that ignores the value, so options made through of() never add anything to a
     * digest.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value,
                                   MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T defaultValue;
    public final CacheKeyUpdater<T> updater;
    public final String key;
    /**
     * Filled in lazily by Options.updateDiskCacheKey and volatile so other threads see it. Threads
     * that race each store bytes of the same key.
     */
    public volatile byte[] keyBytes;

    /**
     * Returns a new {@link Option} with the given key and a default value, whose value adds
     * nothing to the cache key.
     *
     * @param key          The unique string used to identify this option.
     * @param defaultValue The default value for this option.
     * @param <T>          The data type of the option's value.
     */
    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(String key,
                                   T defaultValue) {
        // The unchecked cast holds because this updater never reads the value.
        return new Option<>(key, defaultValue, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    public Option(String key,
                  T defaultValue,
                  CacheKeyUpdater<T> updater) {
        // A null or empty key is rejected because equality and hashing rest on the key alone.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.defaultValue = defaultValue;
        // An updater is required because Options calls it without checking for null.
        Objects.requireNonNull(updater, "Argument must not be null");
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only the key is compared. Options with the same key but different defaults or
            // updaters are equal, so one replaces the other as a map key.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }

    /**
     * Adds an option's value to a cache key.
     *
     * @param <T> The type of the option's value.
     */
    public interface CacheKeyUpdater<T> {

        /**
         * Called when the cache key is computed for the {@link Option}.
         *
         * @param keyBytes      The bytes for the key of the {@link Option}.
         * @param o             The value of the option.
         * @param messageDigest {@link MessageDigest} to digest the data to.
         */
        void update(byte[] keyBytes, T o,
                    MessageDigest messageDigest);
    }
}
