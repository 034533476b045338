/*
 * Provides a shared in-memory cache created when the class loads; getSingleton returns it and
 * records that it was accessed.
 */
package org.kp.m.network.cache;

/**
 * In memory LRU cache
 */
public abstract class MemoryCache {
    public abstract void clear();

    public static int maxSize = 2 * 1024 * 1024; //2 MiB
    /**
     * Declared after maxSize so the default cache gets that size; later changes to maxSize affect
     * only caches created afterwards.
     */
    public static MemoryCache instance = createDefaultCache();

    /**
     * Whether the singleton has been accessed.
     */
    public static boolean singletonAccessed = false;

    public static MemoryCache createDefaultCache() {
        return new LruMemoryCache(maxSize);
    }

    public static MemoryCache getSingleton() {
        singletonAccessed = true;
        return instance;
    }

    public static int defaultLimit = 15;
}
