/*
 * Contract for a store of CacheEntry values keyed by string that can be released.
 */
package cache;

import model.CacheEntry;

public interface ValueCache {
    void put(String key, CacheEntry value);

    CacheEntry get(String key);

    void release();
}
