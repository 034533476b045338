package org.kp.mobile.core

import org.kp.m.core.access.FeatureAccess

/**
 * Success carries data alone. AccessDenied may add the FeatureAccess involved. Error may hold no
 * exception and, carrying no data, stands for a result of any data type.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class AccessDenied<out T>(val data: T, val featureAccess: FeatureAccess? = null) : DataResult<T>()
    data class Error(val exception: Throwable? = null) : DataResult<Nothing>()

    /**
     * Carries data together with an optional exception.
     */
    data class Partial<out T>(val data: T, val exception: Throwable? = null) : DataResult<T>()
}
