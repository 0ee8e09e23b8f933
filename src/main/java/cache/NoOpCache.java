/*
 * A ValueCache that stores nothing: put and release do nothing, and get always returns null.
 */
package cache;

import model.CacheEntry;

public class NoOpCache implements ValueCache {
    @Override
    public void put(String key, CacheEntry value) {
    }

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void release() {
    }
}
