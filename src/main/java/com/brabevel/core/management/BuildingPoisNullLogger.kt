/*
 * Function object that logs a warning about a null building getPois result, then returns null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object BuildingPoisNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getPois(building, type, shouldSortByProximity) returned null") }
}
