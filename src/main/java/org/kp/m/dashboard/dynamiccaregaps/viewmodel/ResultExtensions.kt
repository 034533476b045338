package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import io.reactivex.Single
import org.kp.mobile.core.DataResult

/**
 * Helper function to extract value for DataResult.Success data, It returns null if source is not DataResult.Success
 * Avoid using this function, it is an unsafe operation
 */
fun <T> DataResult<*>.takeSuccessValueOrNull(): T? =
    when (this) {
        is DataResult.Success -> data as? T
        else -> null
}

/**
 * Maps a [Single] emitted data into a [DataResult] object wrapping the data
 * For failure scenarios, [DataResult.Error] is returned holding a new Throwable with [errorMessage]
 */
fun <T> Single<T>.wrapIntoResultObject(errorMessage: String) =
    map<DataResult<*>> { DataResult.Success(it) }.onErrorReturn { DataResult.Error(Throwable(errorMessage)) }
