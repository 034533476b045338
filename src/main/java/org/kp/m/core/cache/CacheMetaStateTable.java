/*
 * Builds the SQL statement that creates the cache_meta_state table if it is absent, keyed by type,
 * with meta_state defaulting to CacheMetaState.EMPTY.
 */
package org.kp.m.core.cache;

public abstract class CacheMetaStateTable {

    public static final String getCreateCacheMetaStateTableInstruction() {
        return "CREATE TABLE IF NOT EXISTS  cache_meta_state (type TEXT PRIMARY KEY, meta_state TEXT DEFAULT \"" + CacheMetaState.EMPTY + "\" NOT NULL, error TEXT );";
    }
}
