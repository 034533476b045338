/*
 * Logs a warning naming the integer internal identifier and returns null; SiteManagerImpl passes
 * it as the fallback when a site lookup by internal identifier finds nothing.
 */
package com.brabevel.core.site

import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog

internal class MissingSiteByInternalId(private val internalIdentifier: Int) : () -> Site? {
    override fun invoke(): Site? {
        Plog.w("No site associated with internal identifier: $internalIdentifier was found. Returning null.")
        return null
    }
}
