/*
 * Maps each Option to a value and acts as a cache Key. Equality and hash come from the stored map.
 * Each entry is added to a disk-cache digest by its option's CacheKeyUpdater, fed with the option
 * key's UTF-8 bytes.
 */
package app.transform;

import java.security.MessageDigest;

/**
 * A set of option values that also contributes to disk cache keys.
 */
public final class Options implements Key {

    public final d0.a_2<Option<?>, Object> values = new y3.b_2<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // Returns the stored value when values.e(option) is zero or more, otherwise the option's
        // default. A stored null is returned as null rather than the default.
        return values.e(option) >= 0 ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    public void putAll(Options other) {
        values.i(other.values);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Options) {
            Options other = (Options) object;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Options created through Option.of use an updater that adds nothing, so only options
        // built with a real updater change the digest.
        for (int i = 0; i < values.c; i++) {
            Option<?> option = (Option<?>) values.h(i);
            Object value = values.l(i);

            Option.CacheKeyUpdater keyUpdater = option.updater;
            // Key bytes are computed once and cached on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            keyUpdater.update(option.keyBytes, value, messageDigest);
        }
    }
}
