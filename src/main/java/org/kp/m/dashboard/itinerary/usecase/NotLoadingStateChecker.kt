/*
 * Predicate that is true for every DataResult except an Error.
 */
package org.kp.m.dashboard.itinerary.usecase

import org.kp.mobile.core.DataResult

object NotLoadingStateChecker: (DataResult<*>) -> Boolean {
    override operator fun invoke(it: DataResult<*>): Boolean {
        return it !is DataResult.Error
    }
}
