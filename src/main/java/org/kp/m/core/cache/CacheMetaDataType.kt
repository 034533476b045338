package org.kp.m.core.cache

/**
 * Defines the types of cache metadata
 */
enum class CacheMetaDataType {
    /**
     * This is the only metadata type, and each CacheMetaData carries one.
     */
    APPOINTMENTS
}
