/*
 * Function object that warns that getSitesForSite for a building returned null, then yields null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object BuildingSitesNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getSitesForSite(Building) returned null") }
}
