package org.kp.m.network.cache;

import androidx.collection.LruCache;

/**
 * LRU memory cache backed by an androidx LruCache
 */
public class LruMemoryCache extends MemoryCache {
    public final LruCache<String, CacheValue> lruCache;

    /**
     * @param maxSize Maximum cache size
     */
    public LruMemoryCache(int maxSize) {
        super();
        lruCache = new LruCache<String, CacheValue>(maxSize) {
            @Override
            protected int sizeOf(String key, CacheValue value) {
                return value.sizeOf(key, value);
            }
        };
    }

    @Override
    public synchronized void clear() {
        lruCache.evictAll();

    }


}
