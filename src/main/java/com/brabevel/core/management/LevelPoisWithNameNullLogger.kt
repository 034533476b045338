/*
 * Function object that warns that getPoisWithName for a level returned null, then yields null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object LevelPoisWithNameNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getPoisWithName(Level) returned null") }
}
