/*
 * Fallback for a missing site list: invoking it logs a warning and returns the immutable empty set
 * from Collections, and one stateless instance is shared.
 */
package com.brabevel.core.site

import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog
import java.util.Collections

internal class NoSitesFallback : () -> Set<Site> {
    override fun invoke(): Set<Site> {
        Plog.w("No sites available. Returning empty set")
        return Collections.emptySet()
    }

    companion object {
        val instance: NoSitesFallback = NoSitesFallback()
    }
}
