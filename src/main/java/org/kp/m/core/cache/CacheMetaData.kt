/*
 * Pairs a cache type and fill state with an optional API error, null by default.
 */
package org.kp.m.core.cache

import org.kp.m.network.RemoteApiError

data class CacheMetaData(val type: CacheMetaDataType, val state: CacheMetaState, val apiError: RemoteApiError? = null)
