package app.transform;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for uniquely identifying data.
 *
 * <p>Implementations are required to implement {@link #equals(Object)} and {@link #hashCode()}
 * following the contract outlined in {@link Object#hashCode()} and {@link Object#equals(Object)}.
 *
 * @see Object#equals(Object)
 * @see Object#hashCode()
 */
public interface Key {

    /**
     * Charset for turning string keys into digest bytes. Options uses it for option key bytes, so
     * changing it changes every derived cache key.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Returns true if {@code o} is a {@link Key} and is logically equal to this {@link Key}. See
     * {@link Object#equals(Object)} for details.
     */
    @Override
    boolean equals(Object o);

    /**
     * Must agree with equals, because keys are hashed and compared together wherever they identify
     * cached data.
     */
    @Override
    int hashCode();

    /**
     * Digests all of the fields that uniquely identify this Key to the given {@link
     * java.security.MessageDigest}.
     *
     * @param messageDigest The MessageDigest to be updated with the bytes that uniquely identify
     *                      this Key
     */
    void updateDiskCacheKey(MessageDigest messageDigest);
}
