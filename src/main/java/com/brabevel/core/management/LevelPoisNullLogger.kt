/*
 * Function object that logs a warning about a null level getPois result, then returns null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object LevelPoisNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getPois(level, type, shouldSortByProximity) returned null") }
}
