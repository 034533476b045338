/*
 * Cached entries report their own size, which LruMemoryCache uses for eviction.
 */
package org.kp.m.network.cache;

public abstract class CacheValue {
    abstract int sizeOf(String key, CacheValue value);
}
