package org.kp.m.core.cache

/**
 * Defines the possible states of cache metadata
 */
enum class CacheMetaState {
    EMPTY,
    PARTIAL,
    FULL;

    companion object {
        /**
         * Unlike valueOf, this returns null for an unknown name. Matching is case-sensitive.
         */
        @JvmStatic
        fun getValueOf(name: String): CacheMetaState? = CacheMetaState.values().find { it.name == name }
    }
}
