package org.kp.mobile.core

import org.kp.m.core.access.FeatureAccess

/**
 * Success carries data alone. AccessDenied may add the FeatureAccess involved. Error may hold no
 * exception.
 */
sealed class DataResult {
    data class Success(val data: Any) : DataResult()
    data class AccessDenied(val data: Any, val featureAccess: FeatureAccess? = null) : DataResult()
    data class Error(val exception: Throwable? = null) : DataResult()

    /**
     * Carries data together with an optional exception.
     */
    data class Partial(val data: Any, val exception: Throwable? = null) : DataResult()
}
