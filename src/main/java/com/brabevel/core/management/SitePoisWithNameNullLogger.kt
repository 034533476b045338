/*
 * Function object that warns that getPoisWithName for a site returned null, then yields null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object SitePoisWithNameNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getPoisWithName(Site) returned null") }
}
