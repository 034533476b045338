/*
 * Function object that logs a warning about a null site getPois result, then returns null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object SitePoisNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getPois(site, type, shouldSortByProximity) returned null") }
}
