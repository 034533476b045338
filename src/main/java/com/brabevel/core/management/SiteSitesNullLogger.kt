/*
 * Function object that warns that getSitesForSite for a site returned null, then yields null.
 */
package com.brabevel.core.management

import com.brabevel.core.nativecore.wrappers.Plog

internal object SiteSitesNullLogger : () -> Any? {
    override fun invoke(): Any? = null.also { Plog.w("getSitesForSite(Site) returned null") }
}
