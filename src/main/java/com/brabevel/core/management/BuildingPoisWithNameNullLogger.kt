/*
 * Function object that warns that getPoisWithName for a building returned null, then yields null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object BuildingPoisWithNameNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getPoisWithName(Building) returned null") }
}
